/*
 * Keeps the state of a contact search screen in three LiveData: matching users, recent keywords
 * and suggestion tags. load() restores the keyword list from SpHelper and asks the repository for
 * organizations; when that request succeeds, it builds the tags from the repository's users and
 * those organizations. search() trims the keyword, moves it to the front of the history, saves the
 * history and publishes the repository's matches at once. Every update goes through setValue, so
 * these calls belong on the main thread.
 */
package com.solrino.contact.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.solrino.contact.bean.ContactUser;
import com.solrino.contact.bean.Organization;
import com.solrino.contact.repository.ContactRepository;
import com.valrivel.lib_base.constant.StasticEvent;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.base.core.storage.SpHelper;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.base.utils.JsonUtils;
import app.common.lib.tracking.EventTracker;

/**
 * 通讯录搜索：按姓名、拼音或身份查人；搜索历史（最近的在前，最多 10 条）存在 SP，
 * 热门标签是通讯录里的身份与组织名
 */
public class SearchViewModel extends BaseViewModel {
    /**
     * SpHelper key under which the history is kept as a JSON array of strings.
     */
    public static final String SP_SEARCH_HISTORY = "sp_contact_search_history";
    private static final int MAX_HISTORY = 10;
    private final MutableLiveData<List<ContactUser>> results = new MutableLiveData<>();
    private final MutableLiveData<List<String>> history = new MutableLiveData<>();
    private final MutableLiveData<List<String>> hotTags = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<ContactUser>> getResults() {
        return results;
    }

    public MutableLiveData<List<String>> getHistory() {
        return history;
    }

    public MutableLiveData<List<String>> getHotTags() {
        return hotTags;
    }

    /**
     * 读出搜索历史，取通讯录给出热门标签
     */
    public void load() {
        // A null parse result is swapped for an empty list below, so history holds a list, not
        // null, once load() has run.
        List<String> saved = JsonUtils.fromJsonType(SpHelper.getString(SP_SEARCH_HISTORY, ""),
                new TypeToken<List<String>>() {}.getType());
        history.setValue(saved == null ? new ArrayList<>() : saved);
        // The organization request drives the tags; the user list is read from the repository only
        // when that request succeeds.
        ContactRepository.getInstance().getOrganizations()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<Organization>>() {
                    @Override
                    public void onSuccess(List<Organization> organizations) {
                        // LinkedHashSet keeps first-insertion order and drops repeats. Example:
                        // user types Teacher, Teacher, Parent plus organization "Class 1" give
                        // [Teacher, Parent, Class 1].
                        Set<String> tags = new LinkedHashSet<>();
                        for (ContactUser user : ContactRepository.getInstance().getAllUsers()) {
                            tags.add(user.getUserTypeName());
                        }
                        for (Organization organization : organizations) {
                            tags.add(organization.getOrgName());
                        }
                        hotTags.setValue(new ArrayList<>(tags));
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        // On failure the tags are set to an empty list rather than left unset.
                        hotTags.setValue(new ArrayList<>());
                    }
                });
    }

    /**
     * 搜索并记入历史
     */
    public void search(String keyword) {
        // The first check guards a null keyword; the second catches whitespace-only input. Results
        // become null, and history is left untouched.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            results.setValue(null);
            return;
        }
        String key = keyword.trim();
        EventTracker.trackEvent(StasticEvent.Event_Contact_Search, null);
        // Copies the held list so the instance observers already have is not changed. If load()
        // has not run yet, this starts empty and the save below replaces the stored history.
        List<String> list = new ArrayList<>(history.getValue() == null ? new ArrayList<>() : history.getValue());
        // remove(Object) drops the earlier copy, so a repeated keyword moves to the front instead
        // of appearing twice: [b, a, c] searched with "a" becomes [a, b, c].
        list.remove(key);
        list.add(0, key);
        // Trims from the end, so the newest ten remain; adding to a full list drops the oldest
        // entry.
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        SpHelper.putString(SP_SEARCH_HISTORY, JsonUtils.toJson(list));
        history.setValue(list);
        // The repository search is read synchronously here and published as is.
        results.setValue(ContactRepository.getInstance().search(key));
    }
}
