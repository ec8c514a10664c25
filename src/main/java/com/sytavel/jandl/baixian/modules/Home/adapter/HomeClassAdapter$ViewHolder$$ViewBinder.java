/*
 * Wires the row views of HomeClassAdapter's item layout into the fields of its ViewHolder, and
 * releases them again. ButterKnife.bind, called from the ViewHolder constructor, finds this binder
 * by the holder's class name and calls bind with the inflated row as the source. unbind then
 * clears the same fields in the same order. Each lookup runs through findRequiredView and then
 * castView, so the layout must contain every listed id, each with a matching view type.
 */
package com.sytavel.jandl.baixian.modules.Home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

/**
 * The type bound T lets this binder fill the holder or any subclass of it, and only the twenty-two
 * listed fields are touched.
 */
public class HomeClassAdapter$ViewHolder$$ViewBinder<T extends HomeClassAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView fails with the quoted field description when the view is absent.
   * castView fails with the same description when the view is not of the field's declared type. A
   * layout edit that drops or retypes a view therefore fails here, when the row is bound, instead
   * of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_mrltda_title, "field 'mrltdaTitle'");
    target.mrltdaTitle = finder.castView(view, R.id.class_mrltda_title, "field 'mrltdaTitle'");
    view = finder.findRequiredView(source, R.id.class_mrltda_danjia, "field 'mrltdaDanjia'");
    target.mrltdaDanjia = finder.castView(view, R.id.class_mrltda_danjia, "field 'mrltdaDanjia'");
    view = finder.findRequiredView(source, R.id.class_mrltda_textview1, "field 'mrltdaTextview1'");
    target.mrltdaTextview1 = finder.castView(view, R.id.class_mrltda_textview1, "field 'mrltdaTextview1'");
    view = finder.findRequiredView(source, R.id.class_mrltda_shengchandi, "field 'mrltdaShengchandi'");
    target.mrltdaShengchandi = finder.castView(view, R.id.class_mrltda_shengchandi, "field 'mrltdaShengchandi'");
    view = finder.findRequiredView(source, R.id.class_mrltda_textview2, "field 'mrltdaTextview2'");
    target.mrltdaTextview2 = finder.castView(view, R.id.class_mrltda_textview2, "field 'mrltdaTextview2'");
    view = finder.findRequiredView(source, R.id.class_mrltda_guigexinghao, "field 'mrltdaGuigexinghao'");
    target.mrltdaGuigexinghao = finder.castView(view, R.id.class_mrltda_guigexinghao, "field 'mrltdaGuigexinghao'");
    view = finder.findRequiredView(source, R.id.class_mrltda_textview3, "field 'mrltdaTextview3'");
    target.mrltdaTextview3 = finder.castView(view, R.id.class_mrltda_textview3, "field 'mrltdaTextview3'");
    view = finder.findRequiredView(source, R.id.class_mrltda_kucunshuliang, "field 'mrltdaKucunshuliang'");
    target.mrltdaKucunshuliang = finder.castView(view, R.id.class_mrltda_kucunshuliang, "field 'mrltdaKucunshuliang'");
    view = finder.findRequiredView(source, R.id.class_mrltda_textview4, "field 'mrltdaTextview4'");
    target.mrltdaTextview4 = finder.castView(view, R.id.class_mrltda_textview4, "field 'mrltdaTextview4'");
    view = finder.findRequiredView(source, R.id.class_mrltda_qixianhuo, "field 'mrltdaQixianhuo'");
    target.mrltdaQixianhuo = finder.castView(view, R.id.class_mrltda_qixianhuo, "field 'mrltdaQixianhuo'");
    view = finder.findRequiredView(source, R.id.class_mrltda_textview5, "field 'mrltdaTextview5'");
    target.mrltdaTextview5 = finder.castView(view, R.id.class_mrltda_textview5, "field 'mrltdaTextview5'");
    view = finder.findRequiredView(source, R.id.class_mrltda_pingpai, "field 'mrltdaPingpai'");
    target.mrltdaPingpai = finder.castView(view, R.id.class_mrltda_pingpai, "field 'mrltdaPingpai'");
    view = finder.findRequiredView(source, R.id.class_mrltda_textview6, "field 'mrltdaTextview6'");
    target.mrltdaTextview6 = finder.castView(view, R.id.class_mrltda_textview6, "field 'mrltdaTextview6'");
    view = finder.findRequiredView(source, R.id.class_mrltda_jibie, "field 'mrltdaJibie'");
    target.mrltdaJibie = finder.castView(view, R.id.class_mrltda_jibie, "field 'mrltdaJibie'");
    view = finder.findRequiredView(source, R.id.class_mrltda_textview7, "field 'mrltdaTextview7'");
    target.mrltdaTextview7 = finder.castView(view, R.id.class_mrltda_textview7, "field 'mrltdaTextview7'");
    view = finder.findRequiredView(source, R.id.class_mrltda_cangku, "field 'mrltdaCangku'");
    target.mrltdaCangku = finder.castView(view, R.id.class_mrltda_cangku, "field 'mrltdaCangku'");
    view = finder.findRequiredView(source, R.id.class_mrltda_bodong, "field 'mrltdaBodong'");
    target.mrltdaBodong = finder.castView(view, R.id.class_mrltda_bodong, "field 'mrltdaBodong'");
    // The textview8 id feeds the mrltdaBodong_hint field, not a field named after textview8.
    // Renaming either side means changing the id, the field and the description string here
    // together.
    view = finder.findRequiredView(source, R.id.class_mrltda_textview8, "field 'mrltdaBodong_hint'");
    target.mrltdaBodong_hint = finder.castView(view, R.id.class_mrltda_textview8, "field 'mrltdaBodong_hint'");
    view = finder.findRequiredView(source, R.id.class_mrltda_beizhu, "field 'mrltdaBeizhu'");
    target.mrltdaBeizhu = finder.castView(view, R.id.class_mrltda_beizhu, "field 'mrltdaBeizhu'");
    view = finder.findRequiredView(source, R.id.class_mrltda_gongyingshang, "field 'mrltdaGongyingshang'");
    target.mrltdaGongyingshang = finder.castView(view, R.id.class_mrltda_gongyingshang, "field 'mrltdaGongyingshang'");
    view = finder.findRequiredView(source, R.id.class_mrltda_lianxidianhua, "field 'mrltdaLianxidianhua'");
    target.mrltdaLianxidianhua = finder.castView(view, R.id.class_mrltda_lianxidianhua, "field 'mrltdaLianxidianhua'");
    view = finder.findRequiredView(source, R.id.class_mrltda_addgoodscar, "field 'mrltdaAddgoodscar'");
    target.mrltdaAddgoodscar = finder.castView(view, R.id.class_mrltda_addgoodscar, "field 'mrltdaAddgoodscar'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder no longer keeps references to
   * the row's views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mrltdaTitle = null;
    target.mrltdaDanjia = null;
    target.mrltdaTextview1 = null;
    target.mrltdaShengchandi = null;
    target.mrltdaTextview2 = null;
    target.mrltdaGuigexinghao = null;
    target.mrltdaTextview3 = null;
    target.mrltdaKucunshuliang = null;
    target.mrltdaTextview4 = null;
    target.mrltdaQixianhuo = null;
    target.mrltdaTextview5 = null;
    target.mrltdaPingpai = null;
    target.mrltdaTextview6 = null;
    target.mrltdaJibie = null;
    target.mrltdaTextview7 = null;
    target.mrltdaCangku = null;
    target.mrltdaBodong = null;
    target.mrltdaBodong_hint = null;
    target.mrltdaBeizhu = null;
    target.mrltdaGongyingshang = null;
    target.mrltdaLianxidianhua = null;
    target.mrltdaAddgoodscar = null;
  }
}
