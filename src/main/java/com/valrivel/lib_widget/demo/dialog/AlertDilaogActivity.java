/*
 * Demo screen with three buttons. Each button shows the same dialogView through DialogManager's
 * singleton, at the bottom, the center or the top of the screen. The view is inflated once in
 * onCreate and reused by every click. Only the bottom dialog has a click listener: a click on
 * button1 logs and dismisses the dialog, and any other click only logs.
 */
package com.valrivel.lib_widget.demo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valrivel.lib_widget.R;
import com.valrivel.lib_widget.databinding.ActivityAlertDilaogBinding;

import com.common.log.Logger;

import lib.common.widget.dialog.DialogManager;
import lib.dialogs.core.OnDialogClickListener;
import lib.dialogs.core.PopupDialog;

public class AlertDilaogActivity extends AppCompatActivity {
    public ActivityAlertDilaogBinding binding;
    public Context context;
    public View dialogView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_dilaog);

        context = this;
        // Sets the content view and returns the binding whose button fields the listeners below
        // use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alert_dilaog);
        // Inflated with a null parent, and this same instance goes to all three show calls.
        dialogView = LayoutInflater.from(this).inflate(R.layout.widget_test_dialog_layout, null);

        binding.dialogBottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().showBottomDialog(context, dialogView, false, new OnDialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View dialogView) {
                        // Here dialogView is the callback parameter, which hides the field of the
                        // same name. Only button1 dismisses, and it does so through DialogManager
                        // rather than through the dialog argument.
                        if (dialogView.getId() == R.id.button1){
                            Logger.info("click button1");
                            DialogManager.getInstance().dismiss();
                        }else {
                            Logger.info("click button2");
                        }
                    }
                });
            }
        });

        binding.dialogCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means clicks inside the center and top dialogs are not handled
                // by this activity.
                DialogManager.getInstance().showCenterDialog(context, dialogView, null);
            }
        });

        binding.dialogTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().showTopDialog(context, dialogView, null);
            }
        });
    }
}
