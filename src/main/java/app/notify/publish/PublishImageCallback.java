/*
 * Receives the picture picker's outcome for the publish screen. A chosen list is written to the
 * selected-media holder of the activity's PublishViewModel, replacing any earlier selection, while
 * a cancel only logs. It keeps a strong reference to the activity it was built with.
 */
package app.notify.publish;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.solrino.module_notify.activity.PublishNotifyActivity;
import com.solrino.module_notify.viewmodel.PublishViewModel;

import com.common.log.Logger;

import java.util.List;

public class PublishImageCallback implements OnResultCallbackListener<LocalMedia> {

    public final PublishNotifyActivity activity;

    public PublishImageCallback(PublishNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // The view model is fetched on each result through the activity's static accessor and
        // cast, so it must be a PublishViewModel.
        PublishViewModel viewModel = (PublishViewModel) PublishNotifyActivity.getViewModel(activity);
        viewModel.getSelectedMedia().setValue(result);
    }

    @Override
    public void onCancel() {
        Logger.info("chooseImage onCancel");
    }
}
