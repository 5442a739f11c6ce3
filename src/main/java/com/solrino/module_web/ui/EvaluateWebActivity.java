/*
 * Runs a fixed oral evaluation when start is called. start sends the JSON
 * {"content":"what","type":"word"} to the OralEvaluator built in onCreate and schedules a stop two
 * seconds later.
 */
package com.solrino.module_web.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_web.R;

import app.feature.web.evaluate.OralEvaluator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that runs an OralEvaluator. Its result and error callbacks take no action.
 */
@Route(path = "/Web/EvaluateWebActivity")
public class EvaluateWebActivity extends Activity {
    public OralEvaluator evaluator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_evaluate);
        // Created once per activity; every start call reuses this instance, so start needs
        // onCreate to have run.
        evaluator = new OralEvaluator();
        evaluator.setListener(new OralEvaluator.OnEvaluateListener() {
            @Override
            public void onScore(String data, String towrite) {

            }

            @Override
            public void onError(String errorInfo) {

            }
        });
    }

    public void start(View view) {
        JSONObject params = new JSONObject();
        try {
            params.put("content", "what");
            params.put("type", "word");
            // The evaluator gets the params as a string together with this activity.
            evaluator.start(params.toString(),this);
            // Handler() binds to the calling thread's looper, so start has to run on a looper
            // thread such as the main one; the stop fires 2000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Goes through the static accessor and stops whichever evaluator the field
                    // holds when the delay ends.
                    getEvaluator(EvaluateWebActivity.this).stop();
                }
            }, 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static OralEvaluator getEvaluator(EvaluateWebActivity activity) {
        return activity.evaluator;
    }
}
