/*
 * Holds the contact cache for the process: ContactServiceImpl calls loadContacts at startup, and
 * the screens read through getOrganizations, getUsers, getAllUsers and search. A load fetches the
 * organization list, then each organization's members one request after another. It replaces
 * organizations, orgUsers and cachedAuthorization together under the instance lock, and only after
 * every request succeeds. isCached compares the stored token with the current one, so a new login
 * makes getOrganizations fetch again instead of returning the old data.
 */
package com.solrino.contact.repository;

import android.text.TextUtils;

import com.solrino.contact.api.ContactApi;
import com.solrino.contact.bean.ContactUser;
import com.solrino.contact.bean.Organization;
import com.valrivel.lib_base.bean.Domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.base.core.repository.BaseRepository;
import app.base.network.retrofit.RetrofitHelper;
import app.base.network.retrofit.rx.RxSchedulers;
import io.reactivex.Observable;
import shared.core.base.response.BaseResult;

/**
 * 通讯录缓存：通讯录服务启动时从服务器取当前用户的组织与各组织的人员，
 * 通讯录页面从这里读；缓存属于取它的那次登录，换了登录（token）后重新取
 */
public class ContactRepository extends BaseRepository {
    /**
     * Lazily created on first getInstance call and then shared by the service and all view models.
     */
    private static ContactRepository instance;
    private final ContactApi api = RetrofitHelper.create(ContactApi.class);
    /**
     * The token the current cache was loaded with; it stays null until the first successful load.
     */
    private String cachedAuthorization;
    private List<Organization> organizations = new ArrayList<>();
    /**
     * Members per orgId, each list sorted by ContactUser's natural order.
     */
    private Map<String, List<ContactUser>> orgUsers = new HashMap<>();

    public static synchronized ContactRepository getInstance() {
        if (instance == null) {
            instance = new ContactRepository();
        }
        return instance;
    }

    /**
     * Registers portal_url before any request goes out. When getDomain returns null, nothing is
     * registered.
     */
    private ContactRepository() {
        Domain domain = getDomain();
        if (domain != null) {
            RetrofitHelper.putDomain("portal_url", domain.getPortal_url());
        }
    }

    /**
     * 从服务器取组织及其人员（人员按拼音排序）并缓存
     */
    public Observable<List<Organization>> loadContacts() {
        // The token is read once, so every request of this load, and the stored
        // cachedAuthorization, use the same value even if the login changes midway.
        String authorization = getAuthorization();
        // This map is built per call and published only in doOnNext. If any member request fails,
        // the old cache stays in place.
        Map<String, List<ContactUser>> users = new HashMap<>();
        // concatMap subscribes to one organization's member request at a time, in list order, so
        // toList returns the organizations in server order. A failed request ends the whole chain.
        return api.getOrgList(authorization)
                .compose(RxSchedulers.handleResult())
                .map(BaseResult::getData)
                .flatMap(orgs -> Observable.fromIterable(orgs)
                        .concatMap(org -> api.getOrgUsers(authorization, org.getOrgId())
                                .compose(RxSchedulers.handleResult())
                                .map(result -> {
                                    // The members are copied into a new list before sorting, so
                                    // the sort acts on the copy, which is the list kept in the
                                    // cache.
                                    List<ContactUser> list = new ArrayList<>(result.getData().getUsers());
                                    Collections.sort(list);
                                    users.put(org.getOrgId(), list);
                                    return org;
                                }))
                        .toList().toObservable())
                .doOnNext(orgs -> {
                    // All three fields change together under the same lock the readers use, so a
                    // reader never sees a new organizations list with the old members.
                    synchronized (this) {
                        organizations = orgs;
                        orgUsers = users;
                        cachedAuthorization = authorization;
                    }
                });
    }

    /**
     * 组织列表：本次登录已缓存的，否则从服务器取
     */
    public Observable<List<Organization>> getOrganizations() {
        synchronized (this) {
            // Cache hit: the stored list is returned as is. Otherwise the full loadContacts runs,
            // which also refills the cache for later callers.
            if (isCached()) {
                return Observable.just(organizations);
            }
        }
        return loadContacts();
    }

    /**
     * 缓存是不是本次登录取的
     */
    public synchronized boolean isCached() {
        // The cache counts only when it was loaded with the token getAuthorization now returns. A
        // logout and a login as another user makes this false.
        return cachedAuthorization != null && cachedAuthorization.equals(getAuthorization());
    }

    /**
     * 组织下的人员，按拼音排序
     */
    public synchronized List<ContactUser> getUsers(String orgId) {
        List<ContactUser> users = orgUsers.get(orgId);
        // An unknown orgId yields a new empty list rather than null. A known orgId yields the
        // cached list itself.
        return users == null ? new ArrayList<>() : users;
    }

    /**
     * 所有组织的人员，同一账号只出现一次，按拼音排序
     */
    public synchronized List<ContactUser> getAllUsers() {
        // Keyed by username, so a person in two organizations appears once. The later
        // organization's ContactUser object replaces the earlier one. The list is then re-sorted,
        // so insertion order does not matter.
        Map<String, ContactUser> all = new LinkedHashMap<>();
        for (Organization org : organizations) {
            for (ContactUser user : getUsers(org.getOrgId())) {
                all.put(user.getUsername(), user);
            }
        }
        List<ContactUser> list = new ArrayList<>(all.values());
        Collections.sort(list);
        return list;
    }

    /**
     * 姓名包含关键字，或拼音、全拼、身份以它开头的人，以及名称包含它的组织的人
     */
    public synchronized List<ContactUser> search(String keyword) {
        List<ContactUser> result = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            return result;
        }
        // Example: " Zh " becomes "zh", which matches a quanpin of "zhangsan" by prefix. Matching
        // lowercases only the field values, which is why the key is lowercased here.
        String key = keyword.trim().toLowerCase();
        // Usernames of everyone in an organization whose name contains the key. Such a person
        // matches even if no field of their own does.
        Set<String> orgMembers = new HashSet<>();
        for (Organization org : organizations) {
            if (contains(org.getOrgName(), key)) {
                for (ContactUser user : getUsers(org.getOrgId())) {
                    orgMembers.add(user.getUsername());
                }
            }
        }
        // Looping over getAllUsers gives each person at most once and keeps the results in sorted
        // order.
        for (ContactUser user : getAllUsers()) {
            if (contains(user.getRealName(), key) || startsWith(user.getPinyin(), key) || startsWith(user.getQuanpin(), key)
                    || startsWith(user.getUserTypeName(), key) || orgMembers.contains(user.getUsername())) {
                result.add(user);
            }
        }
        return result;
    }

    /**
     * A null field never matches. Lowercasing the value pairs with the key lowercased in search.
     */
    private static boolean contains(String value, String key) {
        return value != null && value.toLowerCase().contains(key);
    }

    private static boolean startsWith(String value, String key) {
        return value != null && value.toLowerCase().startsWith(key);
    }
}
