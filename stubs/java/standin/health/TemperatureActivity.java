/* Stand-in for the health module's temperature screen (a module outside these files, not rebuilt): it
 * carries the route TemperatureLauncher opens and shows the user's name and id from the "data" JSON. */
package standin.health;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInScreen;

@Route(path = "/Health/temperature")
public class TemperatureActivity extends StandInScreen {

    @Override
    protected String text() {
        try {
            JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
            return "测温记录：" + data.optString("real_name") + "（" + data.optString("id") + "）";
        } catch (JSONException e) {
            return "测温记录：缺少用户信息";
        }
    }
}
