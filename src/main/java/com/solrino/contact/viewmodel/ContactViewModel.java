/*
 * Shared by the organization list, contact list and person picker screens. loadOrganizations
 * publishes the repository's organizations to LiveData, from the cache when it belongs to the
 * current login or fetched otherwise. getUsers reads members from the same cache synchronously, so
 * callers should use it after the organizations LiveData has emitted.
 */
package com.solrino.contact.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.ToastUtils;
import com.solrino.contact.bean.ContactUser;
import com.solrino.contact.bean.Organization;
import com.solrino.contact.repository.ContactRepository;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.List;

import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;

/**
 * 组织列表、联系人列表与选人页面：组织来自通讯录缓存（本次登录还没有时从服务器取）
 */
public class ContactViewModel extends BaseViewModel {
    /**
     * Set only on a successful load. A failed load leaves the last value in place.
     */
    private final MutableLiveData<List<Organization>> organizations = new MutableLiveData<>();

    public ContactViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<Organization>> getOrganizations() {
        return organizations;
    }

    public void loadOrganizations() {
        ContactRepository.getInstance().getOrganizations()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<Organization>>() {
                    @Override
                    public void onSuccess(List<Organization> data) {
                        // setValue is a main-thread call; the applySchedulers composition is what
                        // this subscription uses to deliver onSuccess there.
                        organizations.setValue(data);
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        // Failures only show the message, so observers get no emission.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 组织下的人员；orgId 为空时为全部人员
     */
    public List<ContactUser> getUsers(String orgId) {
        // Null or empty orgId gives every member across organizations, once per account. Otherwise
        // it gives that organization's sorted list, empty when unknown.
        return orgId == null || orgId.isEmpty() ? ContactRepository.getInstance().getAllUsers()
                : ContactRepository.getInstance().getUsers(orgId);
    }
}
