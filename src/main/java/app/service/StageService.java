/*
 * Splits study-stage handling into synchronous reads and writes of a local copy and server
 * requests returned as Observables of BaseUserResponse. Nothing in the contract links the two, so
 * a saved stage and the server's record can differ.
 */
package app.service;

import com.solrino.module_main.bean.CacheStageInfoBean;
import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;
import com.valrivel.lib_base.bean.BaseUserResponse;

import io.reactivex.Observable;

import java.util.List;

public interface StageService {

    /**
     * 从sp中获取已选择过的学段，不代表此学段是有效的
     */
    StageSwitchItem getChosenStage();

    /**
     * 从sp中获取所有的年级列表，不代表此年级列表中有选择过的
     */
    List<StageSwitchItem> getAllStages();


    /**
     * 从服务端中获取所有学段、年级列表
     */
    Observable<BaseUserResponse<List<StageInfoBean>>> getStageList();

    /**
     * 本地保存学段列表
     */
    void saveAllStages(List<StageSwitchItem> list);

    /**
     * 本地缓存选中的学段
     */
    void saveChosenStage(StageSwitchItem item);

    /**
     * 从服务端获取已选择的学段
     */
    Observable<BaseUserResponse<CacheStageInfoBean>> fetchChosenStage();

    /**
     * 向服务端提交选中的学段
     */
    Observable<BaseUserResponse<String>> chooseStage(StageSwitchItem item);
}
