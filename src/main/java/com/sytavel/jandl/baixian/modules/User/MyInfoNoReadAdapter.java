package com.sytavel.jandl.baixian.modules.User;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.MyInfoNoReadResult;

public class MyInfoNoReadAdapter extends BaseAdapter {
    private Context context;
    private MyInfoNoReadResult result;
    private ChoiceInfo choiceInfo;
    private CancelChoiceInfo cancelChoiceInfo;

    public MyInfoNoReadAdapter(Context context, MyInfoNoReadResult result) {
        this.context = context;
        this.result = result;
    }

    public void Update(MyInfoNoReadResult result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return result != null && result.getData() != null ? result.getData().size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return result.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.my_info_noread_adapter_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final MyInfoNoReadResult.DataEntity data = result.getData().get(i);
        viewHolder.myInfoItemCheckbox.setChecked(data.isSelect);
        if (data.isEdit()) {
            viewHolder.myInfoItemCheckbox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.myInfoItemCheckbox.setVisibility(View.GONE);
        }
        if (data.getIsRead() == 1) {
            viewHolder.myInfoItemNoread.setVisibility(View.GONE);
            viewHolder.myInfoItemFrom.setTextColor(context.getResources().getColor(R.color.lightgray_2));
        } else {
            viewHolder.myInfoItemNoread.setVisibility(View.VISIBLE);
            viewHolder.myInfoItemFrom.setTextColor(context.getResources().getColor(R.color.balck));
        }
        if (data.getTitle() != null) {
            viewHolder.myInfoItemFrom.setText(data.getTitle());
        } else {
            viewHolder.myInfoItemFrom.setText("");
        }

        if (data.getSendTime() != null) {
            viewHolder.myInfoItemTime.setText("  " + data.getSendTime());
        } else {
            viewHolder.myInfoItemTime.setText("");
        }

        if (data.getMsgContent() != null) {
            viewHolder.myInfoItemSystem.setText(data.getMsgContent());
        } else {
            viewHolder.myInfoItemSystem.setText("");
        }
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.myInfoItemCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalViewHolder.myInfoItemCheckbox.isChecked()) {
                    data.isSelect = true;
                    choiceInfo.choice(i);
                } else {
                    cancelChoiceInfo.cancelChoice(i);
                    data.isSelect = false;
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class ViewHolder {
        CheckBox myInfoItemCheckbox;
        ImageView myInfoItemNoread;
        TextView myInfoItemFrom;
        TextView myInfoItemTime;
        TextView myInfoItemSystem;

        ViewHolder(View view) {
            myInfoItemCheckbox = view.findViewById(R.id.my_info_item_checkbox);
            myInfoItemNoread = view.findViewById(R.id.my_info_item_noread);
            myInfoItemFrom = view.findViewById(R.id.my_info_item_from);
            myInfoItemTime = view.findViewById(R.id.my_info_item_time);
            myInfoItemSystem = view.findViewById(R.id.my_info_item_system);
        }
    }

    public interface ChoiceInfo {
        void choice(int position);
    }

    public void setChoiceInfo(ChoiceInfo choiceInfo) {
        this.choiceInfo = choiceInfo;
    }

    public interface CancelChoiceInfo {
        void cancelChoice(int position);
    }

    public void setCancelChoiceInfo(CancelChoiceInfo cancelChoiceInfo) {
        this.cancelChoiceInfo = cancelChoiceInfo;
    }


}
