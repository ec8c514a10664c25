/*
 * Attaches the eighteen TextView fields of the purchase-order detail row holder to views of an
 * inflated row, and later detaches them. bind handles each field in the same two steps: a required
 * lookup by resource id, then a cast into the field. unbind sets all eighteen fields back to null
 * in the same order as bind. The pairs follow the holder's declaration order, with numbered
 * textview fields interleaved among the value fields.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

public class My_Participate_In_Purchase_Order_Datailed_Adapter$ViewHolder$$ViewBinder<T extends My_Participate_In_Purchase_Order_Datailed_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run top to bottom. The first id missing from source stops binding with an error naming
   * that field, and every field after it stays unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mpipoda_title, "field 'mpipodaTitle'");
    target.mpipodaTitle = finder.castView(view, R.id.mpipoda_title, "field 'mpipodaTitle'");
    // Each numbered textview field sits between two value fields. The adapter never writes to
    // these fields, so they show whatever text the row layout gives them.
    view = finder.findRequiredView(source, R.id.mpipoda_textview1, "field 'mpipodaTextview1'");
    target.mpipodaTextview1 = finder.castView(view, R.id.mpipoda_textview1, "field 'mpipodaTextview1'");
    view = finder.findRequiredView(source, R.id.mpipoda_shengchandi, "field 'mpipodaShengchandi'");
    target.mpipodaShengchandi = finder.castView(view, R.id.mpipoda_shengchandi, "field 'mpipodaShengchandi'");
    view = finder.findRequiredView(source, R.id.mpipoda_textview2, "field 'mpipodaTextview2'");
    target.mpipodaTextview2 = finder.castView(view, R.id.mpipoda_textview2, "field 'mpipodaTextview2'");
    view = finder.findRequiredView(source, R.id.mpipoda_guigexinghao, "field 'mpipodaGuigexinghao'");
    target.mpipodaGuigexinghao = finder.castView(view, R.id.mpipoda_guigexinghao, "field 'mpipodaGuigexinghao'");
    view = finder.findRequiredView(source, R.id.mpipoda_textview3, "field 'mpipodaTextview3'");
    target.mpipodaTextview3 = finder.castView(view, R.id.mpipoda_textview3, "field 'mpipodaTextview3'");
    view = finder.findRequiredView(source, R.id.mpipoda_kucunshuliang, "field 'mpipodaKucunshuliang'");
    target.mpipodaKucunshuliang = finder.castView(view, R.id.mpipoda_kucunshuliang, "field 'mpipodaKucunshuliang'");
    view = finder.findRequiredView(source, R.id.mpipoda_textview4, "field 'mpipodaTextview4'");
    target.mpipodaTextview4 = finder.castView(view, R.id.mpipoda_textview4, "field 'mpipodaTextview4'");
    view = finder.findRequiredView(source, R.id.mpipoda_qixianhuo, "field 'mpipodaQixianhuo'");
    target.mpipodaQixianhuo = finder.castView(view, R.id.mpipoda_qixianhuo, "field 'mpipodaQixianhuo'");
    view = finder.findRequiredView(source, R.id.mpipoda_textview5, "field 'mpipodaTextview5'");
    target.mpipodaTextview5 = finder.castView(view, R.id.mpipoda_textview5, "field 'mpipodaTextview5'");
    view = finder.findRequiredView(source, R.id.mpipoda_pingpai, "field 'mpipodaPingpai'");
    target.mpipodaPingpai = finder.castView(view, R.id.mpipoda_pingpai, "field 'mpipodaPingpai'");
    view = finder.findRequiredView(source, R.id.mpipoda_textview6, "field 'mpipodaTextview6'");
    target.mpipodaTextview6 = finder.castView(view, R.id.mpipoda_textview6, "field 'mpipodaTextview6'");
    view = finder.findRequiredView(source, R.id.mpipoda_jibie, "field 'mpipodaJibie'");
    target.mpipodaJibie = finder.castView(view, R.id.mpipoda_jibie, "field 'mpipodaJibie'");
    view = finder.findRequiredView(source, R.id.mpipoda_textview7, "field 'mpipodaTextview7'");
    target.mpipodaTextview7 = finder.castView(view, R.id.mpipoda_textview7, "field 'mpipodaTextview7'");
    view = finder.findRequiredView(source, R.id.mpipoda_cangku, "field 'mpipodaCangku'");
    target.mpipodaCangku = finder.castView(view, R.id.mpipoda_cangku, "field 'mpipodaCangku'");
    view = finder.findRequiredView(source, R.id.mpipoda_textview8, "field 'mpipodaTextview8'");
    target.mpipodaTextview8 = finder.castView(view, R.id.mpipoda_textview8, "field 'mpipodaTextview8'");
    // From here the pattern changes: danjia and beizhu follow each other with no numbered textview
    // between them, which is why the count of numbered fields is eight.
    view = finder.findRequiredView(source, R.id.mpipoda_danjia, "field 'mpipodaDanjia'");
    target.mpipodaDanjia = finder.castView(view, R.id.mpipoda_danjia, "field 'mpipodaDanjia'");
    // This is the last lookup. Once it succeeds, every field of the holder is non-null until
    // unbind runs.
    view = finder.findRequiredView(source, R.id.mpipoda_beizhu, "field 'mpipodaBeizhu'");
    target.mpipodaBeizhu = finder.castView(view, R.id.mpipoda_beizhu, "field 'mpipodaBeizhu'");
  }

  /**
   * Clears all eighteen fields in bind's order. The views themselves are untouched, and the holder
   * must be bound again before getView can write through it.
   */
  @Override public void unbind(T target) {
    target.mpipodaTitle = null;
    target.mpipodaTextview1 = null;
    target.mpipodaShengchandi = null;
    target.mpipodaTextview2 = null;
    target.mpipodaGuigexinghao = null;
    target.mpipodaTextview3 = null;
    target.mpipodaKucunshuliang = null;
    target.mpipodaTextview4 = null;
    target.mpipodaQixianhuo = null;
    target.mpipodaTextview5 = null;
    target.mpipodaPingpai = null;
    target.mpipodaTextview6 = null;
    target.mpipodaJibie = null;
    target.mpipodaTextview7 = null;
    target.mpipodaCangku = null;
    target.mpipodaTextview8 = null;
    target.mpipodaDanjia = null;
    target.mpipodaBeizhu = null;
  }
}
