/*
 * Supplies a wheel with its item count, item text and a maximum length.
 */
package com.sytavel.jandl.baixian.modules.Home.view.widget;

public interface WheelToAdapter {


    int getMaximumLength();            //最大宽度截取

    int getItemsCount();               //获取个数

    String getItem(int index);          //返回的信息


}
