/*
 * Exposes contact loading as the ContactService registered at the route path. loadContacts starts
 * ContactRepository.loadContacts and only logs the outcome; the cache itself is filled inside the
 * repository's doOnNext before onSuccess runs. Because the repository fetches on every call here,
 * each call reloads the contacts from the server.
 */
package com.solrino.contact.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.log.Logger;
import com.solrino.contact.bean.Organization;
import com.solrino.contact.repository.ContactRepository;

import java.util.List;

import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.core.common.service.api.ContactService;

/**
 * 通讯录服务：主页面启动时取通讯录，存入 ContactRepository 的缓存
 */
@Route(path = "/router_module_contact/service_contact")
public class ContactServiceImpl implements ContactService {

    /**
     * Nothing to prepare; the repository is created on first use.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void loadContacts() {
        // The emitted list is used only for the log line. Screens read the same data later through
        // the repository cache.
        ContactRepository.getInstance().loadContacts()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<Organization>>() {
                    @Override
                    public void onSuccess(List<Organization> organizations) {
                        Logger.d("contact::loaded " + organizations.size() + " organizations");
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        // A failed load leaves the previous cache untouched, so screens fall back
                        // to fetching on their own.
                        Logger.w("contact::load failed: " + e.getMessage());
                    }
                });
    }
}
