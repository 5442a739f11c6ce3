/*
 * Lists one organization's members, named by the orgId and orgName extras, and filters them as the
 * search box changes. The organizations LiveData serves only as a "cache ready" signal: showUsers
 * then reads members from the repository through ContactViewModel.getUsers. The letter index
 * scrolls the list to the adapter position of the touched letter.
 */
package com.solrino.contact.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.contact.R;
import com.solrino.contact.adapter.ContactAdapter;
import com.solrino.contact.bean.ContactUser;
import com.solrino.contact.databinding.ActivityContactBinding;
import com.solrino.contact.viewmodel.ContactViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个组织的联系人（extra orgId、orgName）：按拼音排序，右侧字母索引跳到该字母，
 * 输入框按姓名或拼音筛选；点一个人打开与他的单聊
 */
@Route(path = "/Contact/ContactActivity")
public class ContactActivity extends BaseMvvmActivity<ActivityContactBinding, ContactViewModel> {
    public ContactAdapter adapter;
    /**
     * Read from the intent extra. When it is missing or empty, getUsers returns every member of
     * every organization.
     */
    private String orgId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public ContactViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ContactViewModel.class);
    }

    @Override
    public void initView() {
        orgId = getIntent().getStringExtra("orgId");
        String orgName = getIntent().getStringExtra("orgName");
        // Falls back to the generic contacts title when no orgName is passed.
        setTitleText(TextUtils.isEmpty(orgName) ? getString(R.string.contact_title) : orgName);
        adapter = new ContactAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvContact.setLayoutManager(layoutManager);
        binding.rvContact.setAdapter(adapter);
        binding.edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text. Every edit reruns the filter over
                // the full member list.
                binding.igvClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                showUsers();
            }
        });
        binding.igvClear.setOnClickListener(v -> binding.edtInput.setText(""));
        binding.charIndexView.setOnCharIndexChangedListener(letter -> {
            // A null letter means the finger was lifted, which hides the letter bubble.
            binding.tvIndex.setVisibility(letter == null ? View.GONE : View.VISIBLE);
            if (letter != null) {
                binding.tvIndex.setText(letter);
                int position = adapter.getPositionForLetter(letter.charAt(0));
                // A negative position skips the scroll, which leaves the list where it was.
                if (position >= 0) {
                    // Offset 0 puts the first member under that letter at the top of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // The emitted list is ignored; the observer only reruns showUsers once the cache is
        // loaded.
        viewModel.getOrganizations().observe(this, organizations -> showUsers());
        viewModel.loadOrganizations();
    }

    /**
     * 组织的人中姓名包含输入、或拼音以输入开头的
     */
    private void showUsers() {
        // Example: input " Zh " becomes "zh". It keeps a member whose pinyin or quanpin starts
        // with "zh", or whose real name contains "zh" as typed. An empty key keeps every member.
        String key = binding.edtInput.getText().toString().trim().toLowerCase();
        List<ContactUser> users = new ArrayList<>();
        for (ContactUser user : viewModel.getUsers(orgId)) {
            if (key.isEmpty() || user.getRealName() != null && user.getRealName().contains(key)
                    || user.getPinyin() != null && user.getPinyin().startsWith(key)
                    || user.getQuanpin() != null && user.getQuanpin().startsWith(key)) {
                users.add(user);
            }
        }
        adapter.setNewData(users);
    }
}
