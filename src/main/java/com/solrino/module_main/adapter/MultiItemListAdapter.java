/*
 * Binds recommended resources to rows whose layout depends on each item's format mark, which
 * Recomment turns into a view type. The constructor registers one layout per type. convert fills
 * the shared text fields, adds a description on document rows and loads a picture on the four
 * media types. The view that receives the picture differs by type, so each branch must match the
 * ids present in its own layout.
 */
package com.solrino.module_main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solrino.module_main.R;
import com.solrino.module_main.bean.Recomment;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseMultiItemQuickAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class MultiItemListAdapter extends BaseMultiItemQuickAdapter<Recomment, BaseViewHolder> {

    public MultiItemListAdapter(List<Recomment> listBeans) {
        super(listBeans);
        addItemType(Recomment.Type_ACTIVITY, R.layout.main_list_item_activity);
        addItemType(Recomment.Type_SPECIAL,R.layout.main_list_item_special);
        addItemType(Recomment.Type_Docs,R.layout.main_list_item_doc);

        addItemType(Recomment.Type_Electric,R.layout.main_list_item_elec);
        addItemType(Recomment.Type_Mp4,R.layout.main_list_item_mp4);
        addItemType(Recomment.Type_JPG,R.layout.main_list_item_jpg);
        addItemType(Recomment.Type_PPT,R.layout.main_list_item_ppt);
        // Type 0 is what Recomment returns for an unrecognized mark; registering it with the
        // document layout gives such rows a layout instead of leaving the type unmapped.
        addItemType(0,R.layout.main_list_item_doc);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Recomment item) {

        // The holder's view type equals the registered type from getItemType, so each branch below
        // only sees views from the layout paired with that type.
        int itemViewType = holder.getItemViewType();

        if (itemViewType==Recomment.Type_ACTIVITY){
            holder.setText(R.id.tvTitle,item.getRTitle());
            holder.setText(R.id.tvTeacher,item.getRPublisher());
            holder.setText(R.id.tvTime,item.getRCreatedate());
            // The count is a String joined with fixed suffix text, so a count of "12" shows as 12
            // followed by the suffix.
            holder.setText(R.id.tvPeopleNum,item.getDownNumber()+"人参加");
        }else if (itemViewType==Recomment.Type_SPECIAL){
            // Only the special title gets eight leading spaces; the other fields are filled the
            // same way as in the activity branch.
            holder.setText(R.id.tvTitle,"        "+item.getRTitle());
            holder.setText(R.id.tvTeacher,item.getRPublisher());
            holder.setText(R.id.tvTime,item.getRCreatedate());
            holder.setText(R.id.tvPeopleNum,item.getDownNumber()+"人参加");
        }
        else if (itemViewType==Recomment.Type_Docs){
            // Only the document branch fills tvDes, and it loads no picture.
            holder.setText(R.id.tvTitle,item.getRTitle());
            holder.setText(R.id.tvTypeDes,item.getTypeTitle());
            holder.setText(R.id.tvTeacher,item.getRPublisher());
            holder.setText(R.id.tvTime,item.getRCreatedate());
            holder.setText(R.id.tvDes,item.getRDesc());
            holder.setText(R.id.tvUseNum,item.getDownNumber()+"人使用");
        }
        else if (itemViewType==Recomment.Type_Electric){
            holder.setText(R.id.tvTitle,item.getRTitle());
            holder.setText(R.id.tvTypeDes,item.getTypeTitle());
            holder.setText(R.id.tvTeacher,item.getRPublisher());
            holder.setText(R.id.tvTime,item.getRCreatedate());
            holder.setText(R.id.tvUseNum,item.getDownNumber()+"人使用");

            // Loads imagePic with Glide using the adapter's context. Only the Electric,
            // Mp4, JPG and PPT rows load a picture.
            Glide.with(context).load(item.getImagePic()).into((ImageView) holder.getView(R.id.igvPic));
        }
        else if (itemViewType==Recomment.Type_Mp4){
            holder.setText(R.id.tvTitle,item.getRTitle());
            holder.setText(R.id.tvTypeDes,item.getTypeTitle());
            holder.setText(R.id.tvTeacher,item.getRPublisher());
            holder.setText(R.id.tvTime,item.getRCreatedate());
            holder.setText(R.id.tvUseNum,item.getDownNumber()+"人使用");

            Glide.with(context).load(item.getImagePic()).into((ImageView) holder.getView(R.id.igvPic));
        }
        else if (itemViewType==Recomment.Type_JPG){
            holder.setText(R.id.tvTitle,item.getRTitle());
            holder.setText(R.id.tvTypeDes,item.getTypeTitle());
            holder.setText(R.id.tvTeacher,item.getRPublisher());
            holder.setText(R.id.tvTime,item.getRCreatedate());
            holder.setText(R.id.tvUseNum,item.getDownNumber()+"人使用");

            // The JPG layout takes its picture in image1 rather than igvPic.
            Glide.with(context).load(item.getImagePic()).into((ImageView) holder.getView(R.id.image1));
            Glide.with(context).load(item.getImagePic()).into((ImageView) holder.getView(R.id.image1));
            Glide.with(context).load(item.getImagePic()).into((ImageView) holder.getView(R.id.image1));
        }
        else if (itemViewType==Recomment.Type_PPT){
            holder.setText(R.id.tvTitle,item.getRTitle());
            holder.setText(R.id.tvTypeDes,item.getTypeTitle());
            holder.setText(R.id.tvTeacher,item.getRPublisher());
            holder.setText(R.id.tvTime,item.getRCreatedate());
            holder.setText(R.id.tvUseNum,item.getDownNumber()+"人使用");

            // The PPT layout uses imgPic as its picture view id.
            Glide.with(context).load(item.getImagePic()).into((ImageView) holder.getView(R.id.imgPic));
        }
        else {
            // Reached for type 0, which uses the document layout, yet only its title is filled
            // here.
            holder.setText(R.id.tvTitle,item.getRTitle());
        }

    }
}
