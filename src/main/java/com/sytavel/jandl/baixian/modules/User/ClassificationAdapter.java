package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.ClassificationResult;

/**
 * Class list of the classification dialogs (CustomDialog): the class name, highlighted when
 * isSelect is set. The ListView counterpart of QuotationClassAdapter, on the same row layout.
 */
public class ClassificationAdapter extends BaseAdapter {
    private Context mcontext;
    private ClassificationResult result;

    public ClassificationAdapter(Context context, ClassificationResult result) {
        this.mcontext = context;
        this.result = result;
    }

    @Override
    public int getCount() {
        return result != null && result.getData() != null ? result.getData().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return result.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView className;
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.quotation_class_adapter_item, null);
            className = convertView.findViewById(R.id.quotationnfragment_class_adapter_item_name);
            convertView.setTag(className);
        } else {
            className = (TextView) convertView.getTag();
        }
        ClassificationResult.DataEntity data = result.getData().get(position);
        className.setText(data.getProductClassName());
        className.setBackgroundResource(data.getIsSelect() ? R.color.theme : R.color.white);
        return convertView;
    }
}
