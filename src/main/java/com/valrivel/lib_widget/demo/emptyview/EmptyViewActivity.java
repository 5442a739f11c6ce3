/*
 * Shows EmptyView's loading state, waits two seconds on a background thread, then switches the
 * view to an error state whose retry starts the same cycle again. The background thread changes
 * the view only through runOnUiThread, so every UI update runs on the main thread.
 */
package com.valrivel.lib_widget.demo.emptyview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valrivel.lib_widget.R;
import com.valrivel.lib_widget.emptyview.EmptyView;

public class EmptyViewActivity extends AppCompatActivity {

    public EmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_activity_empty_view);
        emptyView = findViewById(R.id.emptyView);
        loadData();
    }


    private void loadData(){
        // Each call starts a new thread, so every retry runs its own two-second wait.
        emptyView.showLoading("正在加载中...");
        new Thread(){
            public  void run(){
                super.run();
                try {
                    // If the thread is interrupted, sleep throws, the posted update is skipped and
                    // the view stays in the loading state.
                    sleep(2000);

                    runOnUiThread(new Runnable(){
                        public void run(){
                            emptyView.hideLoading();
                            // The retry listener calls reloadData on the activity, which starts
                            // loadData again.
                            emptyView.showError(R.mipmap.ic_launcher_round, "加载出错了，请重试", null, new EmptyView.OnRetryListener() {
                                @Override
                                public void retry() {
                                    EmptyViewActivity.this.reloadData();
                                }
                            });
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Only delegates to loadData, so a retry repeats the full cycle of loading, waiting and
     * showing the error.
     */
    private void reloadData(){
        loadData();
    }
}
