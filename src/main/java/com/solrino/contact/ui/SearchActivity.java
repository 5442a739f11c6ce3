/*
 * Runs contact search through SearchViewModel: the search key, a history item or a hot tag each
 * call viewModel.search. Emptying the box calls search with an empty keyword. The results observer
 * switches panels: a non-null list shows the results, and null shows history and hot tags. History
 * rows go under the title in llHistory, and hot tags go into the flow layout.
 */
package com.solrino.contact.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.contact.R;
import com.solrino.contact.adapter.ContactAdapter;
import com.solrino.contact.databinding.ContactActivitySearchBinding;
import com.solrino.contact.viewmodel.SearchViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import java.util.List;

/**
 * 通讯录搜索：输入后按搜索键查人；没有输入时显示搜索历史与热门标签，点它们即搜索；
 * 点结果里的人打开单聊
 */
@Route(path = "/Contact/SearchActivity")
public class SearchActivity extends BaseMvvmActivity<ContactActivitySearchBinding, SearchViewModel> {
    public ContactAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.contact_activity_search;
    }

    @Override
    public SearchViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(SearchViewModel.class);
    }

    @Override
    public void initView() {
        // The binding stores the view model, but its layout has no expressions reading it. The
        // panels are driven by the observers below.
        binding.setViewModel(viewModel);
        adapter = new ContactAdapter();
        binding.rvResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResult.setAdapter(adapter);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.igvClear.setOnClickListener(v -> binding.edtInput.setText(""));
        binding.edtInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a search. Returning false for other actions
            // lets the EditText handle them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search(v.getText().toString());
                return true;
            }
            return false;
        });
        binding.edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.igvClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Typed text does not search by itself. Only an emptied box calls search, here
                // with an empty keyword.
                if (s.length() == 0) {
                    viewModel.search("");
                }
            }
        });
        viewModel.getResults().observe(this, users -> {
            // A null list means no search is active, so the history and hot tag panels return.
            boolean searched = users != null;
            binding.rlResult.setVisibility(searched ? View.VISIBLE : View.GONE);
            binding.llHistory.setVisibility(searched ? View.GONE : View.VISIBLE);
            binding.llHot.setVisibility(searched ? View.GONE : View.VISIBLE);
            adapter.setNewData(users);
        });
        viewModel.getHistory().observe(this, this::showHistory);
        viewModel.getHotTags().observe(this, tags -> {
            // Tags are rebuilt from scratch on each emission, so no old tags are left behind.
            binding.flowLayout.removeAllViews();
            for (String tag : tags) {
                binding.flowLayout.addView(keywordView(R.layout.contact_item_hot_tag, binding.flowLayout, tag));
            }
        });
        viewModel.load();
    }

    /**
     * 历史记录排在 llHistory 的标题之后
     */
    private void showHistory(List<String> history) {
        // Keeps child 0, the title, and drops the earlier history rows before adding the new ones.
        binding.llHistory.removeViews(1, binding.llHistory.getChildCount() - 1);
        for (String keyword : history) {
            binding.llHistory.addView(keywordView(R.layout.contact_item_history, binding.llHistory, keyword));
        }
    }

    private TextView keywordView(int layout, android.view.ViewGroup parent, String keyword) {
        // Inflating with the parent but without attaching gives the row its parent's layout
        // params. For the flow layout these are the MarginLayoutParams that XCFlowLayout casts to.
        TextView view = (TextView) LayoutInflater.from(this).inflate(layout, parent, false);
        view.setText(keyword);
        view.setOnClickListener(v -> {
            // The box is filled first so it shows the keyword. The text is non-empty, so the
            // TextWatcher does not reset the search.
            binding.edtInput.setText(keyword);
            viewModel.search(keyword);
        });
        return view;
    }
}
