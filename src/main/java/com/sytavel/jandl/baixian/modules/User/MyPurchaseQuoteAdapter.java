/*
 * Shows a list of purchase-quote entries as rows, formatting each entry's fields into a reused row
 * layout, and lets the user delete a row or edit its price. Rows are recycled, and each row keeps
 * its looked-up views in a ViewHolder stored in the view's tag. The delete and price-edit actions
 * both change the shared list in place and then call notifyDataSetChanged, so the rows are redrawn
 * from the new data. Price edits go through a dialog that is kept in customDialog while it is
 * open.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.customizedview.CustomDialog;
import com.sytavel.jandl.baixian.entity.MyPurchaseListResult;
import com.sytavel.jandl.baixian.util.ToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

/**
 * 发布询价单Adapter
 */


public class MyPurchaseQuoteAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, to build the price dialog and to show toasts.
     */
    private Context mcontext;
    /**
     * Holds the caller's list by reference, not a copy, so removals and price changes made here
     * are visible to whoever passed the list in.
     */
    private ArrayList<MyPurchaseListResult.DataEntity> mlist;

    /**
     * Holds the dialog from the latest setPrice call so that its button handlers can dismiss it;
     * each new call replaces it.
     */
    private CustomDialog customDialog = null;

    public MyPurchaseQuoteAdapter(Context context, ArrayList<MyPurchaseListResult.DataEntity> list) {
        this.mcontext = context;
        this.mlist = list;
    }


    @Override
    public int getCount() {
        // The row count follows the list's current size, so after a delete the redraw shows one
        // row fewer.
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // views are cached in a holder kept in the tag; otherwise the cached holder is reused and
        // no lookup is needed.
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.my_purchase_quote_adater_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each field is written only when the entry has a value; a null text, or a quantity or
        // price of zero or less, clears the row's text for that field.
        if (mlist.get(position).getProductName() != null) {
            holder.mpqaiTitle.setText(mlist.get(position).getProductName());
        } else {
            // Setting empty text matters because a recycled row still shows the text of the entry
            // it last displayed.
            holder.mpqaiTitle.setText("");
        }

        if (mlist.get(position).getPlace() != null) {
            holder.mpqaiShengchandi.setText(mlist.get(position).getPlace());
        } else {
            holder.mpqaiShengchandi.setText("");
        }
        if (mlist.get(position).getModel() != null) {
            holder.mpqaiGuigexinghao.setText(mlist.get(position).getModel());
        } else {
            holder.mpqaiGuigexinghao.setText("");
        }
        if (mlist.get(position).getQuantity() > 0) {
            // The leading "" forces string concatenation, so the quantity is printed in its
            // default Java form with KG appended.
            holder.mpqaiKucunshuliang.setText("" + mlist.get(position).getQuantity() + "KG");
        } else {
            holder.mpqaiKucunshuliang.setText("");
        }
        if (mlist.get(position).getCargoType() != null) {
            holder.mpqaiQixianhuo.setText(mlist.get(position).getCargoType());
        } else {
            holder.mpqaiQixianhuo.setText("");
        }
        if (mlist.get(position).getBrand() != null) {
            holder.mpqaiPingpai.setText(mlist.get(position).getBrand());
        } else {
            holder.mpqaiPingpai.setText("");
        }
        if (mlist.get(position).getProductLevel() != null) {
            holder.mpqaiJibie.setText(mlist.get(position).getProductLevel());
        } else {
            holder.mpqaiJibie.setText("");
        }
        if (mlist.get(position).getWarehouse() != null) {
            holder.mpqaiCangku.setText(mlist.get(position).getWarehouse());
        } else {
            holder.mpqaiCangku.setText("");
        }
        if (mlist.get(position).getPrice() > 0.00) {
            // The price is shown without a unit, so a price of 12.5 shows as 12.5; the unit goes
            // into the separate danwei view.
            holder.mpqaiDanjia.setText("" + mlist.get(position).getPrice());
        } else {
            holder.mpqaiDanjia.setText("");
        }
        if (mlist.get(position).getCurrency() != null) {
            // A currency C is shown as C/KG, so the row reads as the price followed by C/KG.
            holder.mpqaiDanwei.setText(mlist.get(position).getCurrency() + "/KG");
        } else {
            holder.mpqaiDanwei.setText("");
        }
        if (mlist.get(position).getRemark() != null) {
            holder.mpqaiBeizhu.setText(mlist.get(position).getRemark());
        } else {
            holder.mpqaiBeizhu.setText("");
        }

        final int itemPosition = position;


        //删除当前产品
        holder.mpqaiDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position captured when this row was last bound; the
                // redraw then rebinds the listeners, so with three entries, deleting position 1
                // moves the old third entry to position 1.
                mlist.remove(itemPosition);
                MyPurchaseQuoteAdapter.this.notifyDataSetChanged();
            }
        });

        //设置价格
        holder.mpqaiDanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the price dialog for the entry shown in this row.
                setPrice(position);
            }
        });


        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs only once per inflated row, not on every getView
     * call.
     */
    class ViewHolder {
        TextView mpqaiTitle;
        TextView mpqaiDanjiaText;
        TextView mpqaiDanjia;
        TextView mpqaiDelete;

        TextView mpqaiShengchandi;
        TextView mpqaiGuigexinghao;
        TextView mpqaiKucunshuliang;
        TextView mpqaiQixianhuo;
        TextView mpqaiPingpai;
        TextView mpqaiJibie;
        TextView mpqaiCangku;
        TextView mpqaiBeizhu;
        TextView mpqaiDanwei;

        ViewHolder(View view) {
            mpqaiTitle = view.findViewById(R.id.mpqai_title);
            mpqaiDanjiaText = view.findViewById(R.id.mpqai_danjia_text);
            mpqaiDanjia = view.findViewById(R.id.mpqai_danjia);
            mpqaiDelete = view.findViewById(R.id.mpqai_delect);
            mpqaiShengchandi = view.findViewById(R.id.mpqai_shengchandi);
            mpqaiGuigexinghao = view.findViewById(R.id.mpqai_guigexinghao);
            mpqaiKucunshuliang = view.findViewById(R.id.mpqai_kucunshuliang);
            mpqaiQixianhuo = view.findViewById(R.id.mpqai_qixianhuo);
            mpqaiPingpai = view.findViewById(R.id.mpqai_pingpai);
            mpqaiJibie = view.findViewById(R.id.mpqai_jibie);
            mpqaiCangku = view.findViewById(R.id.mpqai_cangku);
            mpqaiBeizhu = view.findViewById(R.id.mpqai_beizhu);
            mpqaiDanwei = view.findViewById(R.id.mpqai_danjia_danwei);
        }
    }


    //修改报价
    private void setPrice(final int position) {
        // Opens a dialog seeded with the entry's current price and currency. The first listener
        // only dismisses it; the second checks the typed text and writes it back. Both listeners
        // read customDialog when clicked.
        customDialog = CustomDialog.setBaojiaPriceDialog(mcontext, mlist.get(position).getPrice(), mlist.get(position).getCurrency(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the typed text through CustomDialog's static editPrice, not through the
                // dialog instance.
                String OrderAmount = CustomDialog.editPrice();
                // Null or zero-length text is refused with a toast, and this handler leaves the
                // dialog open so the user can correct it.
                if (TextUtils.isEmpty(OrderAmount)) {
                    ToastUtil.getInstance().showToast(mcontext, "修改价格不能为空");
                } else {
                    double price;
                    try {
                        // Text such as "12.5" parses to 12.5 and "1e3" parses to 1000.0; text such
                        // as "12,5" throws and is reported below.
                        price = Double.parseDouble(OrderAmount);
                    } catch (NumberFormatException e) {
                        ToastUtil.getInstance().showToast(mcontext, "价格格式不正确");
                        // Returning here leaves both the entry and the open dialog unchanged.
                        return;
                    }
                    mlist.get(position).setPrice(price);
                    // Writes into the shared list, then redraws so the row shows the new price
                    // once the dialog closes.
                    MyPurchaseQuoteAdapter.this.notifyDataSetChanged();
                    customDialog.dismiss();
                }
            }
        }, true, null);
    }

}
