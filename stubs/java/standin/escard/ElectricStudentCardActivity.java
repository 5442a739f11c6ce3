/* Stand-in for the e-card module's student card screen (a module outside these files, not rebuilt):
 * it carries the route the parent app's e-card link opens and shows which screen it is. */
package standin.escard;

import com.alibaba.android.arouter.facade.annotation.Route;

import standin.StandInScreen;

@Route(path = "/EsCard/ElectricStudentCardActivity")
public class ElectricStudentCardActivity extends StandInScreen {

    @Override
    protected String text() {
        return "电子学生证";
    }
}
