/* Stand-in for the e-card module's bind screen (a module outside these files, not rebuilt): it carries
 * the route the parent app's bind link opens and shows the link's "type" it was handed. */
package standin.escard;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInScreen;

@Route(path = "/EsCard/BindStudentCardActivity")
public class BindStudentCardActivity extends StandInScreen {

    @Override
    protected String text() {
        return "绑定学生证：" + getIntent().getStringExtra("type");
    }
}
