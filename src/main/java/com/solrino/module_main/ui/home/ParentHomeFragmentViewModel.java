/*
 * Holds the parent home state: the cached user, the header title, the audit record of the parent's
 * application, the chosen stage, and the stage and term lists that the pickers read. load shows
 * the cached user, asks for a user refresh, starts loadStages and fetches the audit record; when
 * the audit arrives, showUser runs again so the title can switch to the audit message. loadStages
 * rebuilds stages from the server, saves them, then fetches the chosen stage and hands it to
 * showChosen. showChosen rebuilds terms, resolves the grade, and saves and publishes the result in
 * stage. After a successful chooseStage, loadStages runs again, so the shown stage always comes
 * back from the server.
 */
package com.solrino.module_main.ui.home;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.log.Logger;
import com.common.utils.ToastUtils;
import com.solrino.module_main.R;
import com.solrino.module_main.bean.AuditDataBean;
import com.solrino.module_main.bean.CacheStageInfoBean;
import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;
import com.valrivel.lib_base.bean.BaseRequestBean;
import com.valrivel.lib_base.bean.BaseUserResponse;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.base.core.util.RoleUtils;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.service.AuditRepo;
import app.service.StageRepo;
import app.user.account.manager.UserManager;

/**
 * 家长首页：头部的头像与姓名，所选学段（年级·学期），审核中的申请（点标题提醒老师）
 */
public class ParentHomeFragmentViewModel extends BaseViewModel {
    /**
     * Either the audit message or the school and class; showUser decides which.
     */
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<StageSwitchItem> stage = new MutableLiveData<>();
    /**
     * Set once in the constructor and not changed anywhere in this class.
     */
    public final MutableLiveData<Drawable> icon = new MutableLiveData<>();
    public final MutableLiveData<CacheUserInfo> userInfo = new MutableLiveData<>();
    /**
     * Null until the audit request succeeds; both showUser and onTitleClick treat null as having
     * no application to show.
     */
    public final MutableLiveData<AuditDataBean> audit = new MutableLiveData<>();
    /** 学段标题与各学段的年级（StageSelectDialog 的列表） */
    public final List<StageSwitchItem> stages = new ArrayList<>();
    /** 学期，服务器没有给出时为空（高中） */
    public final List<StageSwitchItem> terms = new ArrayList<>();

    public ParentHomeFragmentViewModel(@NonNull Application application) {
        super(application);
        icon.setValue(ContextCompat.getDrawable(application, R.drawable.main_ic_arrow_down));
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<StageSwitchItem> getStage() {
        return stage;
    }

    public MutableLiveData<Drawable> getIcon() {
        return icon;
    }

    public MutableLiveData<CacheUserInfo> getUserInfo() {
        return userInfo;
    }

    public void load() {
        showUser();
        // Not awaited; the header keeps the cached user until showUser runs again, here after the
        // audit reply.
        UserManager.refreshUser();
        loadStages();
        AuditRepo.getInstance().getAuditInfo().compose(RxSchedulers.handleResult()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseRequestBean<AuditDataBean>>() {
                    @Override
                    public void onSuccess(BaseRequestBean<AuditDataBean> result) {
                        // Stored before showUser runs, because showUser reads audit to choose the
                        // title.
                        audit.setValue(result.getData());
                        showUser();
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("audit: " + e.getMessage());
                    }
                });
    }

    /**
     * 缓存中的用户；标题是未通过的审核，否则是孩子的学校和班级
     */
    public void showUser() {
        CacheUserInfo user = RoleUtils.getCacheUserInfo();
        userInfo.setValue(user);
        AuditDataBean pending = audit.getValue();
        // Any state other than "1", null included, shows the audit message. With no audit record,
        // the school and class are shown, and with no user as well, the title keeps its previous
        // value.
        if (pending != null && !"1".equals(pending.getAuditState())) {
            title.setValue(pending.getMessage());
        } else if (user != null) {
            title.setValue(HomeFragmentViewModel.join(user.getSchoolName(), user.getClassInfo()));
        }
    }

    /**
     * 学段列表（本地保存），再取所选学段：没有选择过时是孩子的年级，学期为当前学期
     */
    public void loadStages() {
        StageRepo.getInstance().getStageList().compose(RxSchedulers.handleResult())
                .flatMap(list -> {
                    // The list is final, so it is cleared and refilled in place. Each stage title
                    // is followed by its grades: stage P with grades 1 and 2 gives [P title, P/1,
                    // P/2].
                    stages.clear();
                    for (StageInfoBean info : list.getData()) {
                        // Titles also carry LEVEL_GRAGE, so only the item type, TYPE_STAGE or
                        // TYPE_GRAGE, tells them apart from grades.
                        stages.add(item(StageSwitchItem.TYPE_STAGE, StageSwitchItem.LEVEL_GRAGE, info.stageCode, info.stageName, null, null));
                        for (StageInfoBean.Grade grade : info.gradeList) {
                            stages.add(item(StageSwitchItem.TYPE_GRAGE, StageSwitchItem.LEVEL_GRAGE, info.stageCode, info.stageName,
                                    grade.gradeCode, grade.gradeName));
                        }
                    }
                    // Saved before the chosen-stage request starts, so the stored list matches the
                    // one showChosen resolves against.
                    StageRepo.getInstance().saveAllStages(stages);
                    // The second request starts only after the stage list has arrived; an error
                    // from either request reaches the single observer below.
                    return StageRepo.getInstance().fetchChosenStage().compose(RxSchedulers.handleResult());
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseUserResponse<CacheStageInfoBean>>() {
                    @Override
                    public void onSuccess(BaseUserResponse<CacheStageInfoBean> result) {
                        showChosen(result.getData());
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("stage: " + e.getMessage());
                    }
                });
    }

    private void showChosen(CacheStageInfoBean chosen) {
        // With no stages there is no grade to pick, so terms and stage keep their previous values.
        if (stages.isEmpty()) {
            return;
        }
        terms.clear();
        // A header row (TYPE_STAGE, LEVEL_TERM) goes first, then one row per term, so terms is
        // either empty or holds at least two rows; the picker in ParentHomeFragment starts its
        // search at index 1 for this reason.
        if (chosen.getEduTermList() != null && !chosen.getEduTermList().isEmpty()) {
            terms.add(item(StageSwitchItem.TYPE_STAGE, StageSwitchItem.LEVEL_TERM, null, null, null, null));
            for (CacheStageInfoBean.EduTermItem term : chosen.getEduTermList()) {
                StageSwitchItem item = item(StageSwitchItem.TYPE_GRAGE, StageSwitchItem.LEVEL_TERM, null, null, null, null);
                item.setTermCode(term.getTermCode());
                item.setTermName(term.getTermName());
                terms.add(item);
            }
        }
        // The saved grade wins; without one, the student's own grade is used.
        String gradeCode = TextUtils.isEmpty(chosen.getGradeCode()) ? chosen.getStudentGradeCode() : chosen.getGradeCode();
        // An unknown grade gives -1, which is raised to 1: the first grade of the first stage,
        // because index 0 is that stage's title.
        StageSwitchItem grade = stages.get(Math.max(indexOfGrade(stages, gradeCode), 1));
        // A copy is made, so setting the term below does not change the entry held in stages.
        StageSwitchItem current = item(grade.getItemType(), grade.getLevelType(), grade.getStageCode(), grade.getStageName(),
                grade.getGradeCode(), grade.getGradeName());
        current.setTermCode(chosen.getTermCode());
        current.setTermName(chosen.getTermName());
        // Saved locally first, then published to observers.
        StageRepo.getInstance().saveChosenStage(current);
        stage.setValue(current);
    }

    /**
     * 提交选中的学段，成功后显示并保存它
     */
    public void chooseStage(StageSwitchItem item) {
        // The item is not shown directly; on success loadStages fetches the chosen stage again and
        // showChosen publishes it. On failure only a toast appears, and stage is unchanged.
        StageRepo.getInstance().chooseStage(item).compose(RxSchedulers.handleResult()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseUserResponse<String>>() {
                    @Override
                    public void onSuccess(BaseUserResponse<String> result) {
                        loadStages();
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        ToastUtils.show(e.getLocalMessage());
                    }
                });
    }

    /**
     * 点头像或姓名：打开“我的”标签
     */
    public void onUserClick() {
        ARouter.getInstance().build("/Main/MainActivity").withString("id", "wd").navigation();
    }

    /**
     * 点标题：申请待审核时提醒老师
     */
    public void onTitleClick() {
        AuditDataBean pending = audit.getValue();
        // Only state "0" allows a reminder; a null audit or any other state makes the tap do
        // nothing.
        if (pending == null || !"0".equals(pending.getAuditState())) {
            return;
        }
        AuditRepo.getInstance().remindAudit().compose(RxSchedulers.handleResult()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseRequestBean<String>>() {
                    @Override
                    public void onSuccess(BaseRequestBean<String> result) {
                        // The toast shows the text that the server returns.
                        ToastUtils.show(result.getData());
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        ToastUtils.show(e.getLocalMessage());
                    }
                });
    }

    /** 列表中该年级的位置，没有时为 -1 */
    static int indexOfGrade(List<StageSwitchItem> list, String gradeCode) {
        for (int i = 0; i < list.size(); i++) {
            // Stage titles are skipped even if their grade code matches, and the first matching
            // grade wins. TextUtils.equals treats two nulls as equal, so a null code matches a
            // grade row that has no code.
            if (list.get(i).getItemType() == StageSwitchItem.TYPE_GRAGE && TextUtils.equals(list.get(i).getGradeCode(), gradeCode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a new item each time; term code and name stay unset, and callers that need them set
     * them.
     */
    private static StageSwitchItem item(int itemType, int levelType, String stageCode, String stageName, String gradeCode, String gradeName) {
        StageSwitchItem item = new StageSwitchItem();
        item.setItemType(itemType);
        item.setLevelType(levelType);
        item.setStageCode(stageCode);
        item.setStageName(stageName);
        item.setGradeCode(gradeCode);
        item.setGradeName(gradeName);
        return item;
    }
}
