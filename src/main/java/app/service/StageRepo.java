/*
 * Keeps the user's study stage in two places: JSON in SpHelper under two keys, and the portal's
 * stage endpoints. Local reads return null when nothing is stored; server calls need a non-empty
 * token from getAuthorization and otherwise return RxSchedulers.error. Nothing fetched from the
 * server is cached here.
 */
package app.service;

import android.text.TextUtils;

import com.solrino.module_main.bean.CacheStageInfoBean;
import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;
import com.valrivel.lib_base.bean.BaseUserResponse;

import app.api.StageApi;

import app.base.network.retrofit.RetrofitHelper;
import app.base.core.repository.BaseRepository;
import app.base.core.storage.SpHelper;
import app.base.utils.JsonUtils;
import app.base.network.retrofit.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class StageRepo extends BaseRepository implements StageService {
    public StageApi api;
    public static volatile StageRepo instance;

    public StageRepo() {
        // Registers no domain; the portal_url key that StageApi names is written by other
        // repositories such as AuditRepo and PasswordRepo.
        api = RetrofitHelper.create(StageApi.class);
    }

    public static StageRepo getInstance() {
        if (instance == null) {
            synchronized (StageRepo.class) {
                if (instance == null) {
                    instance = new StageRepo();
                }
            }
        }
        return instance;
    }

    @Override
    public StageSwitchItem getChosenStage() {
        String json = SpHelper.getString("sp_user_stage_selected", "");
        if (!TextUtils.isEmpty(json)) {
            // This key is written only by saveChosenStage, which stores the whole StageSwitchItem,
            // so both sides must keep the same shape.
            return JsonUtils.fromJson(json, StageSwitchItem.class);
        }
        return null;
    }

    @Override
    public List<StageSwitchItem> getAllStages() {
        String json = SpHelper.getString("sp_all_stage_info", "");
        if (!TextUtils.isEmpty(json)) {
            // Decodes the array written by saveAllStages using a List of StageSwitchItem type from
            // JsonUtils.
            return JsonUtils.fromJsonType(json, JsonUtils.getListType(StageSwitchItem.class));
        }
        return null;
    }

    @Override
    public Observable<BaseUserResponse<List<StageInfoBean>>> getStageList() {
        String token = getAuthorization();
        // An empty token fails fast with no request, as in fetchChosenStage and chooseStage.
        if (!TextUtils.isEmpty(token)) {
            return api.getStageList(token);
        } else {
            return RxSchedulers.error(new Exception("缺少用户信息."));
        }
    }

    @Override
    public void saveAllStages(List<StageSwitchItem> list) {
        String json = JsonUtils.toJson(list);
        // Replaces the stored list wholesale; earlier entries are not merged.
        SpHelper.putString("sp_all_stage_info", json);
    }

    @Override
    public void saveChosenStage(StageSwitchItem chosen) {
        String json = JsonUtils.toJson(chosen);
        SpHelper.putString("sp_user_stage_selected", json);
    }

    @Override
    public Observable<BaseUserResponse<CacheStageInfoBean>> fetchChosenStage() {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            return api.getChosenStage(token);
        } else {
            return RxSchedulers.error(new Exception("缺少用户信息."));
        }
    }

    @Override
    public Observable<BaseUserResponse<String>> chooseStage(StageSwitchItem chosen) {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            // Sized for its three entries. chosen must not be null, as its getters run first;
            // stage "S1", grade "G2", term "T1" become studyStageCode S1, gradeCode G2 and
            // termCode T1 in the body.
            HashMap<String, String> map = new HashMap<>(3);
            map.put("studyStageCode", chosen.getStageCode());
            map.put("gradeCode", chosen.getGradeCode());
            map.put("termCode", chosen.getTermCode());
            return api.chooseStage(token, map);
        } else {
            return RxSchedulers.error(new Exception("缺少用户信息."));
        }
    }
}
