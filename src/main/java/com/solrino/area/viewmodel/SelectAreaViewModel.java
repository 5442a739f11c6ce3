/*
 * Drives a drill-down area picker. queryAreaList loads a list for the fixed id "0",
 * requestAreaList loads the children of the area held in selectedAreaLiveData, and queryDomain
 * fetches and stores the domain for a chosen area. The shared level field decides which holder
 * receives each child list and advances on every non-empty result, so requestAreaList calls must
 * follow the order the user goes down. Every fetched list is also posted to allAreaLiveData. The
 * root, province and city getters copy their stored list into allAreaLiveData with setValue, so
 * they switch the shown list as a side effect and must run on the main thread.
 */
package com.solrino.area.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bean.SelectArea;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;
import com.valrivel.lib_base.bus.SingleLiveEvent;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import common.app.api.repository.AreaRepository;
import com.common.log.Logger;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.base.core.storage.SpHelper;
import app.base.utils.JsonUtils;
import com.common.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaViewModel extends BaseViewModel {
    /**
     * Levels in drill-down order; requestAreaList moves level 0 → 1 → 2 and then stays at 2.
     */
    public static final int STATE_PROVINCE = 0;
    public static final int STATE_CITY = 1;
    public static final int STATE_COUNTRY = 2;

    public int level = STATE_PROVINCE;
    public List<SelectArea.AreaDataBean> areaList;
    public MutableLiveData<List<SelectArea.AreaDataBean>> rootAreaLiveData;
    public MutableLiveData<List<SelectArea.AreaDataBean>> provinceLiveData;
    public MutableLiveData<List<SelectArea.AreaDataBean>> cityLiveData;
    /**
     * The list currently meant for display, written by every fetch and by the level getters.
     */
    public MutableLiveData<List<SelectArea.AreaDataBean>> allAreaLiveData;
    public MutableLiveData<SelectArea.AreaDataBean> selectedAreaLiveData;
    public MutableLiveData<Domain> domainLiveData;
    /**
     * Receives false when a child request comes back with no areas.
     */
    public SingleLiveEvent<Boolean> emptyEvent;

    public SelectAreaViewModel(@NonNull Application application) {
        super(application);
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
    }


    /**
     * Besides creating the holder lazily, every call overwrites allAreaLiveData with the province
     * list stored so far (null before any province result). Merely reading this getter therefore
     * changes the displayed list, and because it uses setValue it must run on the main thread.
     */
    public MutableLiveData<List<SelectArea.AreaDataBean>> getProvinceLiveData() {
        if (provinceLiveData == null) {
            provinceLiveData = new MutableLiveData<>();
        }
        getAllAreaLiveData().setValue(provinceLiveData.getValue());
        return provinceLiveData;
    }

    /**
     * Same side effect as the province getter: every call sets allAreaLiveData to the stored city
     * list.
     */
    public MutableLiveData<List<SelectArea.AreaDataBean>> getCityLiveData() {
        if (cityLiveData == null) {
            cityLiveData = new MutableLiveData<>();
        }
        getAllAreaLiveData().setValue(cityLiveData.getValue());
        return cityLiveData;
    }

    public MutableLiveData<SelectArea.AreaDataBean> getSelectedAreaLiveData() {
        if (selectedAreaLiveData == null) {
            selectedAreaLiveData = new MutableLiveData<>();
        }
        return selectedAreaLiveData;
    }

    public MutableLiveData<Domain> getDomainLiveData() {
        if (domainLiveData == null) {
            domainLiveData = new MutableLiveData<>();
        }
        return domainLiveData;
    }

    public SingleLiveEvent<Boolean> getEmptyEvent() {
        return emptyEvent = createLiveData(emptyEvent);
    }

    public int getLevel() {
        return level;
    }

    /**
     * Needs an area in selectedAreaLiveData with a non-empty id; otherwise it shows a failure
     * toast and sends no request. An id of "" is treated exactly like a missing one.
     */
    public void requestAreaList() {

        SelectArea.AreaDataBean selectedAreaBean = getSelectedAreaLiveData().getValue();
        if (selectedAreaBean == null) {
            ToastUtils.show("请求地区域名失败");
            return;
        }
        String areaId = null;
        if (!TextUtils.isEmpty(selectedAreaBean.getAreaId())) {
            areaId = selectedAreaBean.getAreaId();
        }

        if (areaId == null) {
            ToastUtils.show("请求地区域名失败");
            return;
        }

        AreaRepository.getInstance().getAreaList(areaId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ApiObserver<SelectArea>() {
                    @Override
                    public void onFailure(RequestException errorEntity) {
                        Logger.info("getAreaList failed:" + errorEntity.getLocalMessage() + "| " + errorEntity.getMessage());
                        ToastUtils.show(errorEntity.getLocalMessage());
                    }

                    @Override
                    public void onSuccess(SelectArea result) {
                        Logger.info("getAreaList success:");
                        // A null or empty result posts false to the empty event and returns before
                        // the switch, so level stays unchanged and no list is posted.
                        if (result == null || result.getAreaDataBeans().size() <= 0) {
                            getEmptyEvent().postValue(false);
                            return;
                        }

                        // Trace: at level 0 the result goes to provinceLiveData and level becomes
                        // 1; the next result goes to cityLiveData and level becomes 2; after that,
                        // results reach only allAreaLiveData. setLevel runs before the post, so
                        // level is already advanced when observers receive the list.
                        switch (level) {
                            case STATE_PROVINCE:
                                setLevel(STATE_CITY);
                                // The getter first sets allAreaLiveData to the old province list
                                // synchronously; the later postValue of the new list on
                                // allAreaLiveData is delivered afterwards and replaces it.
                                getProvinceLiveData().postValue(result.getAreaDataBeans());
                                break;
                            case STATE_CITY:
                                setLevel(STATE_COUNTRY);
                                getCityLiveData().postValue(result.getAreaDataBeans());
                                break;
                            default:
                                break;
                        }
                        getAllAreaLiveData().postValue(result.getAreaDataBeans());
                    }
                });
    }

    /**
     * The only way to lower level again, since requestAreaList only ever raises it.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public MutableLiveData<List<SelectArea.AreaDataBean>> getRootAreaLiveData() {
        if (rootAreaLiveData == null) {
            rootAreaLiveData = new MutableLiveData<>();
        }
        getAllAreaLiveData().setValue(rootAreaLiveData.getValue());
        return rootAreaLiveData;
    }

    public MutableLiveData<List<SelectArea.AreaDataBean>> getAllAreaLiveData() {
        if (allAreaLiveData == null) {
            allAreaLiveData = new MutableLiveData<>();
        }
        return allAreaLiveData;
    }

    public void queryAreaList() {
        Logger.info("queryAreaList");

        // Uses the fixed id "0" and, unlike requestAreaList, leaves level untouched.
        AreaRepository.getInstance().getAreaList("0")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ApiObserver<SelectArea>() {
                    @Override
                    public void onFailure(RequestException errorEntity) {
                        Logger.info("getAreaList failed:" + errorEntity.getLocalMessage() + "| " + errorEntity.getMessage());
                        ToastUtils.show(errorEntity.getLocalMessage());
                    }

                    @Override
                    public void onSuccess(SelectArea result) {
                        Logger.info("getAreaList success:");
                        getAllAreaLiveData().postValue(result.getAreaDataBeans());
                        // getRootAreaLiveData synchronously sets allAreaLiveData to the old root
                        // list. The postValue queued just before is delivered afterwards, so
                        // allAreaLiveData ends up holding the new list.
                        getRootAreaLiveData().postValue(result.getAreaDataBeans());
                    }
                });
    }


    /**
     * Uses the same empty-id guard as requestAreaList. A failed request is only logged and shows
     * no toast.
     */
    public void queryDomain(SelectArea.AreaDataBean selectedArea, String userName) {
        Logger.info("queryDomain");
        Logger.info("queryDomain areaId:" + selectedArea.getAreaId());
        String areaId = null;
        if (!TextUtils.isEmpty(selectedArea.getAreaId())) {
            areaId = selectedArea.getAreaId();
        }

        if (areaId == null) {
            ToastUtils.show("请求地区域名失败");
            return;
        }

        AreaRepository.getInstance().getAreaDomain(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SelectAreaDomainBean>() {
                    @Override
                    public void onFailure(RequestException errorEntity) {
                        Logger.info("queryDomain failed:" + errorEntity.toString());
                    }

                    @Override
                    public void onSuccess(SelectAreaDomainBean result) {
                        if (result == null) {
                            ToastUtils.show("请求地区域名失败");
                            return;
                        }

                        // Only code "200" is accepted. The returned Domain is stamped with the
                        // area's name and userName and saved as JSON under
                        // sp_domain_detail_temporary before observers are notified. Any other code
                        // shows the server's message instead.
                        if ("200".equals(result.getCode())) {
                            Domain domain = result.getData().getDomains();
                            domain.setSelectedAreaName(selectedArea.getAreaname());
                            domain.setLoginAccount(userName);
                            SpHelper.putString("sp_domain_detail_temporary", JsonUtils.toJson(domain));
                            getDomainLiveData().setValue(domain);
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }
}
