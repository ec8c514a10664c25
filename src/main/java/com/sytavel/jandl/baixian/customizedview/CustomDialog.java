/*
 * Builds and shows a set of themed Android dialogs through static factory methods: each creates a
 * new CustomDialog, sets one layout, centres and animates the window and shows it, and all but the
 * image viewer then connect that layout's clickable views to the instance. Clicks arrive in
 * onClick or onItemClick, which map the clicked view's id to one of five static listener slots and
 * call it with the static dialog reference. The listeners, the latest dialog, the edit fields and
 * the chosen class are all static, so each factory call overwrites what the previous one stored.
 * The static accessors therefore return values from the most recently built dialog of the matching
 * kind.
 */
package com.sytavel.jandl.baixian.customizedview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.entity.ClassificationResult;
import com.sytavel.jandl.baixian.modules.User.ClassificationAdapter;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implements both click interfaces so that one instance receives button taps through onClick and
 * list row taps through onItemClick, then forwards them to the static listener slots.
 */
public class CustomDialog extends Dialog implements View.OnClickListener,
        AdapterView.OnItemClickListener {


    private TextView qihuo;
    private TextView xianhuo;
    private TextView day;
    private TextView monther;
    private TextView year;
    private TextView week;
    private TextView yishengcheng;
    private TextView yifukuan;
    private TextView guoqi;
    /**
     * Most recently created dialog; every factory replaces it, and every callback passes it as the
     * DialogInterface argument rather than the instance that received the click.
     */
    private static CustomDialog dialog;
    private ImageView cancel;
    private Button commit;
    private Button cpdCommit;
    private Button cpCommit;
    /**
     * Five listener slots whose meaning depends on the layout: slot 1 is mostly the exit or cancel
     * action, and the later slots follow the order of the factory's parameters. A factory only
     * assigns the slots it uses, so unused slots keep listeners from an earlier dialog.
     */
    private static DialogInterface.OnClickListener mOnClickListener1;
    private static DialogInterface.OnClickListener mOnClickListener2;
    private static DialogInterface.OnClickListener mOnClickListener3;
    private static DialogInterface.OnClickListener mOnClickListener4;
    private static DialogInterface.OnClickListener mOnClickListener5;
    /**
     * Kept so onStop can release the zoom helper that ImageDialog attached to its image view.
     */
    private static PhotoViewAttacher mAttacher;
    private static ViewTreeObserver viewTreeObserver;
    /**
     * Assigned only by getDialog and read by Conter.
     */
    private static EditText editText;
    /**
     * Assigned by both choosePriceDialog and setBaojiaPriceDialog, so editPrice() reads whichever
     * of the two ran last.
     */
    private static EditText editPrice;
    /**
     * Assigned only by choosePriceDialog; setBaojiaPriceDialog leaves it pointing at the previous
     * choose-price dialog's field.
     */
    private static EditText editBeizhu;
    /**
     * Name and id of the last tapped classification row, written by onItemClick and read through
     * className() and classID().
     */
    private static String classIDname;
    private static int classIDposition;

    /**
     * Applies the custom_progress_diglog style theme; the content view is set afterwards by the
     * factories.
     */
    public CustomDialog(Context context) {
        super(context, R.style.custom_progress_diglog);
    }

    // 自定义对话框模板
    public static CustomDialog getDialog(Context context, CharSequence title,
                                         CharSequence hint, OnClickListener mLogoutTask,
                                         OnClickListener mConfimTask, OnClickListener mResetTask,
                                         boolean cancelable, OnCancelListener cancelListener) {
        // Text-entry dialog: sets the title, puts the hint on the shared editText, and wires exit,
        // commit and cancel to slots 1, 2 and 3.
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.resources_dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // Gravity is written straight into the window's current attributes object rather than
        // through setAttributes.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        // The title and edit field are looked up after show, and the caller reads the entered text
        // later through Conter.
        dialog.show();
        TextView titletext = dialog.findViewById(R.id.rd_city_name);
        titletext.setText(title);
        editText = dialog.findViewById(R.id.rd_conter_edittext);
        editText.setHint(hint);
        dialog.setButton(mLogoutTask, mConfimTask, mResetTask);
        return dialog;
    }

    // 分类
    public static CustomDialog getClassificationDialog(Context context,

                                                       OnClickListener mLogoutTask, OnClickListener mConfimTask,

                                                       boolean cancelable, OnCancelListener cancelListener, ClassificationResult result) {
        // Classification picker without a footer: list rows come from the result, a row tap goes
        // to slot 2 through onItemClick, and the exit icon goes to slot 1.
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.resources_classificationdialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        dialog.show();
        // Stored statically because onItemClick maps a tapped position back to an entry of this
        // result.
        mresult = result;
        dialog.setClassificetionButton(context, mLogoutTask, mConfimTask, mresult);
        return dialog;
    }

    /**
     * Data behind the current classification list; onItemClick indexes getData() with the tapped
     * row position.
     */
    private static ClassificationResult mresult;

    /**
     * Slot 3 is not assigned here, so it keeps whatever listener an earlier dialog stored.
     */
    private void setClassificetionButton(Context context, OnClickListener mLogoutTask, OnClickListener mConfimTask, ClassificationResult result) {
        ImageView exitImage = findViewById(R.id.rcd_exit);
        exitImage.setOnClickListener(this);
        ListView listView = findViewById(R.id.rcd_listview);
        ClassificationAdapter adapter = new ClassificationAdapter(context, result);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;
    }

    /**
     * Same picker as getClassificationDialog, plus a footer row whose text view calls slot 3, the
     * third listener passed in.
     */
    public static CustomDialog getHomeClassificationDialog(Context context,

                                                           OnClickListener mLogoutTask, OnClickListener mConfimTask, OnClickListener mResetTask,

                                                           boolean cancelable, OnCancelListener cancelListener, ClassificationResult result) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.resources_classificationdialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        dialog.show();
        mresult = result;
        dialog.setHomeClassificetionButton(context, mLogoutTask, mConfimTask, mResetTask, mresult);
        return dialog;
    }

    private void setHomeClassificetionButton(Context context, OnClickListener mLogoutTask, OnClickListener mConfimTask, OnClickListener mResetTask, ClassificationResult result) {

        ImageView exitImage = findViewById(R.id.rcd_exit);
        exitImage.setOnClickListener(this);
        // Inflated with no parent, so the footer layout's root layout parameters are not applied
        // against a container.
        View footerview = LayoutInflater.from(context).inflate(R.layout.get_class_ficetion_footerview, null);
        TextView all = footerview.findViewById(R.id.class_footerview);
        all.setOnClickListener(this);
        ListView listView = findViewById(R.id.rcd_listview);
        ClassificationAdapter adapter = new ClassificationAdapter(context, result);
        // The footer is added before setAdapter, the order that older ListView implementations
        // require for footers to show.
        listView.addFooterView(footerview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;
        mOnClickListener3 = mResetTask;

    }

    /**
     * Maps rd_exit to slot 1, rd_commit to slot 2 and rd_cancel to slot 3; the cpCommit field
     * holds the rd_cancel button.
     */
    private void setButton(OnClickListener mLogoutTask, OnClickListener mConfimTask, OnClickListener mResetTask) {
        cancel = findViewById(R.id.rd_exit);
        commit = findViewById(R.id.rd_commit);
        cpCommit = findViewById(R.id.rd_cancel);
        cancel.setOnClickListener(this);
        commit.setOnClickListener(this);
        cpCommit.setOnClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;
        mOnClickListener3 = mResetTask;
    }

    /**
     * Title plus two selectable text options: msg1 labels qsd_qihuo, which calls slot 2, and msg2
     * labels qsd_xianhuo, which calls slot 3; the exit icon calls slot 1.
     */
    public static CustomDialog getQuoteSelectDialog(Context context, String title, String msg1, String msg2, OnClickListener mLogoutTask, OnClickListener mConfimTask, OnClickListener mResetTask,
                                                    boolean cancelable, OnCancelListener cancelListener) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.quote_select_dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        dialog.show();
        TextView titletext = dialog.findViewById(R.id.qsd_name);
        titletext.setText(title);
        dialog.setQuoteButton(msg1, msg2, mLogoutTask, mConfimTask, mResetTask);
        return dialog;
    }

    private void setQuoteButton(String msg1, String msg2, OnClickListener mLogoutTask, OnClickListener mConfimTask, OnClickListener mResetTask) {
        cancel = findViewById(R.id.qsd_exit);
        qihuo = findViewById(R.id.qsd_qihuo);
        xianhuo = findViewById(R.id.qsd_xianhuo);
        qihuo.setText(msg1);
        xianhuo.setText(msg2);
        cancel.setOnClickListener(this);
        qihuo.setOnClickListener(this);
        xianhuo.setOnClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;
        mOnClickListener3 = mResetTask;
    }

    /**
     * Status filter dialog using four slots: exit, then the three status options in the order the
     * listeners are passed.
     */
    public static CustomDialog SupplyOrderStatusDialog( Context context,

                                                        OnClickListener mLogoutTask, OnClickListener mConfimTask, OnClickListener mNoConfimTask,
                                                        OnClickListener mResetTask,

                                                        boolean cancelable, OnCancelListener cancelListener) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.supply_orders_status_dailog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        dialog.show();
        dialog.setSupplyStatusButton(mLogoutTask, mConfimTask, mNoConfimTask, mResetTask);
        return dialog;
    }

    /**
     * Button order and slot order match: sosa_exit to slot 1, sosa_yishengcheng to 2,
     * sosa_yifukuan to 3, sosa_guoqi to 4.
     */
    private void setSupplyStatusButton(OnClickListener mLogoutTask, OnClickListener mConfimTask, OnClickListener mNoConfimTask, OnClickListener mResetTask) {
        cancel = findViewById(R.id.sosa_exit);
        yishengcheng = findViewById(R.id.sosa_yishengcheng);
        yifukuan = findViewById(R.id.sosa_yifukuan);
        guoqi = findViewById(R.id.sosa_guoqi);
        cancel.setOnClickListener(this);
        yishengcheng.setOnClickListener(this);
        yifukuan.setOnClickListener(this);
        guoqi.setOnClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;
        mOnClickListener3 = mNoConfimTask;
        mOnClickListener4 = mResetTask;
    }

    /**
     * Date range filter dialog using all five slots: exit, day, week, month and year, in parameter
     * order.
     */
    public static CustomDialog SupplyOrderDateDialog(Context context,
                                                     OnClickListener mLogoutTask, OnClickListener mConfimTask, OnClickListener mNoConfimTask,
                                                     OnClickListener mYearTask, OnClickListener mResetTask,
                                                     boolean cancelable, OnCancelListener cancelListener) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.supply_orders_date_dailog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        dialog.show();
        dialog.setSupplyDateButton(mLogoutTask, mConfimTask, mNoConfimTask, mYearTask, mResetTask);
        return dialog;
    }

    private void setSupplyDateButton(OnClickListener mLogoutTask, OnClickListener mConfimTask, OnClickListener mNoConfimTask, OnClickListener mYearTask, OnClickListener mResetTask) {
        cancel = findViewById(R.id.sodd_exit);
        day = findViewById(R.id.sodd_day);
        week = findViewById(R.id.sodd_week);
        // The month view id is spelled sodd_momthe in the layout and in onClick, and both must
        // match.
        monther = findViewById(R.id.sodd_momthe);
        year = findViewById(R.id.sodd_year);
        cancel.setOnClickListener(this);
        day.setOnClickListener(this);
        week.setOnClickListener(this);
        monther.setOnClickListener(this);
        year.setOnClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;
        mOnClickListener3 = mNoConfimTask;
        mOnClickListener4 = mYearTask;
        mOnClickListener5 = mResetTask;
    }


    /**
     * Price change dialog showing the current price and currency, with fields for the new price
     * and a remark that are read later through editPrice() and editBeizhu().
     */
    public static CustomDialog choosePriceDialog(Context context, double price, String Currency, OnClickListener mLogoutTask, OnClickListener mConfimTask, boolean cancelable, OnCancelListener cancelListener) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.choose_price_dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        TextView nowPrice = dialog.findViewById(R.id.cpd_now_price);
        TextView nowCurrency = dialog.findViewById(R.id.cpd_Currency);
        TextView editCurrency = dialog.findViewById(R.id.cpd_edit_Currency);
        editPrice = dialog.findViewById(R.id.cpd_edit_new_price);
        editBeizhu = dialog.findViewById(R.id.cpd_edit_beizhu);
        // Concatenation uses Java's double formatting, so a price of 12 shows as "12.0" and 12.5
        // as "12.5".
        nowPrice.setText(price + "");
        nowCurrency.setText(Currency);
        editCurrency.setText(Currency);
        // Unlike most factories, the texts are filled in before show; the buttons are still wired
        // after it.
        dialog.show();
        dialog.setChoosePriceButton(mLogoutTask, mConfimTask);
        return dialog;
    }

    /**
     * Exit goes to slot 1 with which 1; commit goes to slot 2 with which 2, which onClick sends
     * for this dialog's commit.
     */
    private void setChoosePriceButton(OnClickListener mLogoutTask, OnClickListener mConfimTask) {

        cancel = findViewById(R.id.cpd_exit);
        cpdCommit = findViewById(R.id.cpd_commit);
        cancel.setOnClickListener(this);
        cpdCommit.setOnClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;

    }

    /**
     * Quote price dialog with the same shape as choosePriceDialog but its own layout and ids, and
     * no remark field.
     */
    public static CustomDialog setBaojiaPriceDialog(Context context, double price, String Currency, OnClickListener mLogoutTask, OnClickListener mConfimTask, boolean cancelable, OnCancelListener cancelListener) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.baojia_gaijia_dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        TextView nowPrice = dialog.findViewById(R.id.baojia_cpd_now_price);
        TextView nowCurrency = dialog.findViewById(R.id.baojia_cpd_Currency);
        TextView editCurrency = dialog.findViewById(R.id.baojia_cpd_edit_Currency);
        editPrice = dialog.findViewById(R.id.baojia_cpd_edit_new_price);
        nowPrice.setText(price + "");
        nowCurrency.setText(Currency);
        editCurrency.setText(Currency);
        dialog.show();
        dialog.seBaojiaPriceButton(mLogoutTask, mConfimTask);
        return dialog;
    }

    /**
     * baojia_cpd_exit maps to slot 1 with which 1, and baojia_cpd_commit maps to slot 2 with which
     * 2.
     */
    private void seBaojiaPriceButton(OnClickListener mLogoutTask, OnClickListener mConfimTask) {
        cancel = findViewById(R.id.baojia_cpd_exit);
        cpdCommit = findViewById(R.id.baojia_cpd_commit);
        cancel.setOnClickListener(this);
        cpdCommit.setOnClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;
    }

    /**
     * Two-button prompt: nld_noLogin calls slot 1 with which 1 and nld_Login calls slot 2 with
     * which 2.
     */
    public static CustomDialog noLogin(Context context, OnClickListener mLogoutTask, OnClickListener mConfimTask, boolean cancelable, OnCancelListener cancelListener) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.no_login_dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        dialog.show();
        dialog.setNoLoginButton(mLogoutTask, mConfimTask);
        return dialog;
    }

    private void setNoLoginButton(OnClickListener mLogoutTask, OnClickListener mConfimTask) {
        commit = findViewById(R.id.nld_noLogin);
        cpdCommit = findViewById(R.id.nld_Login);
        commit.setOnClickListener(this);
        cpdCommit.setOnClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;
    }

    /**
     * Confirmation prompt: sure_commit calls slot 2 and sure_cancel calls slot 1, both with which
     * 1.
     */
    public static CustomDialog sureDialog(Context context, OnClickListener mLogoutTask, OnClickListener mConfimTask, boolean cancelable, OnCancelListener cancelListener) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.sure_dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        dialog.show();
        dialog.setSureButton(mLogoutTask, mConfimTask);
        return dialog;
    }

    private void setSureButton(OnClickListener mLogoutTask, OnClickListener mConfimTask) {
        commit = findViewById(R.id.sure_commit);
        // The cpdCommit field is reused here to hold the cancel button; fields are reused across
        // layouts, and only the view ids matter in onClick.
        cpdCommit = findViewById(R.id.sure_cancel);
        commit.setOnClickListener(this);
        cpdCommit.setOnClickListener(this);
        mOnClickListener1 = mLogoutTask;
        mOnClickListener2 = mConfimTask;
    }

    /**
     * Single-button message dialog; the text is set before show and the one button calls slot 1.
     */
    public static CustomDialog msgDialog(Context context, String msgInfo, OnClickListener mLogoutTask, boolean cancelable, OnCancelListener cancelListener) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.msg_dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        Log.d("AAAA", msgInfo);
        TextView msg = dialog.findViewById(R.id.msg);
        msg.setText(msgInfo);
        dialog.show();
        dialog.setMsgButton(mLogoutTask);
        return dialog;
    }

    private void setMsgButton(OnClickListener mLogoutTask) {
        commit = findViewById(R.id.msg_cancel);
        commit.setOnClickListener(this);
        mOnClickListener1 = mLogoutTask;
    }

    /**
     * Full-width image viewer with a fully dimmed background and pinch zoom; it wires no buttons
     * and is closed only through cancel or dismiss.
     */
    public static CustomDialog ImageDialog(Activity context, Drawable drawable, boolean cancelable, OnCancelListener cancelListener, WindowManager windowManager) {
        dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.imageview_zoom);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 显示进入和退出动画；
        dialog.getWindow().setWindowAnimations(R.style.AddressAnimation);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 1.0f;
        Display display = windowManager.getDefaultDisplay();
        // Width and height come from the deprecated Display getters, giving the raw display size
        // in pixels.
        lp.width = display.getWidth();
        // Integer division runs first, so a 1920-pixel display gives 1920/8*6 = 1440, and 1001
        // gives 125*6 = 750 instead of 750.75.
        lp.height = display.getHeight() / 8 * 6;
        // Unlike the other factories, this one applies the attributes explicitly after changing
        // the size and dim.
        dialog.getWindow().setAttributes(lp);

        ImageView mImageView = dialog.findViewById(R.id.iv_photo);
        mImageView.setImageDrawable(drawable);
        // The attacher is created before show and kept statically so onStop can clean it up.
        mAttacher = new PhotoViewAttacher(mImageView);
        dialog.show();
        return dialog;
    }


    /**
     * Returns the trimmed text of the getDialog edit field; getDialog must have run first, since
     * editText is assigned only there.
     */
    public static String Conter() {
        return editText.getText().toString().trim();
    }

    /**
     * Product class id from the last row tapped in a classification dialog; it stays 0 until a row
     * has been tapped.
     */
    public static int classID() {
        return classIDposition;
    }

    /**
     * Product class name from the last row tapped; it stays null until a row has been tapped.
     */
    public static String className() {
        return classIDname;
    }

    /**
     * Trimmed new price text from whichever price dialog last assigned editPrice; it is not parsed
     * as a number here.
     */
    public static String editPrice() {
        return editPrice.getText().toString().trim();
    }

    /**
     * Trimmed remark text, available only after choosePriceDialog has run.
     */
    public static String editBeizhu() {
        return editBeizhu.getText().toString().trim();
    }

    /**
     * Maps the clicked view id from any of the layouts to a listener slot. The which argument is 2
     * only for the two price commits and nld_Login, and 1 everywhere else, so callers tell buttons
     * apart by listener rather than by which.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baojia_cpd_exit:
                // Dispatch goes to the static slots, so the listener called is whichever the
                // latest factory stored, and the dialog passed is the static latest dialog.
                mOnClickListener1.onClick(dialog, 1);
                break;
            case R.id.baojia_cpd_commit:
                mOnClickListener2.onClick(dialog, 2);
                break;
            case R.id.cpd_exit:
                mOnClickListener1.onClick(dialog, 1);
                break;
            case R.id.cpd_commit:
                mOnClickListener2.onClick(dialog, 2);
                break;
            // The footer row of the home classification list reaches slot 3 here, not through
            // onItemClick.
            case R.id.class_footerview:
                mOnClickListener3.onClick(dialog, 1);
                break;
            case R.id.msg_cancel:
                mOnClickListener1.onClick(dialog, 1);
                break;
            case R.id.nld_noLogin:
                mOnClickListener1.onClick(dialog, 1);
                break;
            case R.id.nld_Login:
                mOnClickListener2.onClick(dialog, 2);
                break;
            case R.id.qsd_exit:
                mOnClickListener1.onClick(dialog, 1);
                break;
            // The two quote options use slots 2 and 3, matching setQuoteButton's assignment order.
            case R.id.qsd_qihuo:
                mOnClickListener2.onClick(dialog, 1);
                break;
            case R.id.qsd_xianhuo:
                mOnClickListener3.onClick(dialog, 1);
                break;
            case R.id.rcd_exit:
                mOnClickListener1.onClick(dialog, 1);
                break;
            case R.id.rd_exit:
                mOnClickListener1.onClick(dialog, 1);
                break;
            case R.id.rd_cancel:
                mOnClickListener3.onClick(dialog, 1);
                break;
            case R.id.rd_commit:
                mOnClickListener2.onClick(dialog, 1);
                break;
            case R.id.sodd_exit:
                mOnClickListener1.onClick(dialog, 1);
                break;
            case R.id.sodd_day:
                mOnClickListener2.onClick(dialog, 1);
                break;
            case R.id.sodd_week:
                mOnClickListener3.onClick(dialog, 1);
                break;
            case R.id.sodd_momthe:
                mOnClickListener4.onClick(dialog, 1);
                break;
            case R.id.sodd_year:
                mOnClickListener5.onClick(dialog, 1);
                break;
            case R.id.sosa_exit:
                mOnClickListener1.onClick(dialog, 1);
                break;
            case R.id.sosa_yishengcheng:
                mOnClickListener2.onClick(dialog, 1);
                break;
            case R.id.sosa_yifukuan:
                mOnClickListener3.onClick(dialog, 1);
                break;
            case R.id.sosa_guoqi:
                mOnClickListener4.onClick(dialog, 1);
                break;
            case R.id.sure_commit:
                mOnClickListener2.onClick(dialog, 1);
                break;
            case R.id.sure_cancel:
                mOnClickListener1.onClick(dialog, 1);
                break;
            // Ids from views that were not wired, such as list rows, fall through without calling
            // any listener.
            default:
                break;
        }

    }

    /**
     * Looks up the tapped row in the stored result by position, saves its class id and name in the
     * static fields, and then calls slot 2. The listener can read classID() and className()
     * immediately because the fields are written before the call.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        classIDposition = mresult.getData().get(position).getProductClassID();
        classIDname = mresult.getData().get(position).getProductClassName();
        mOnClickListener2.onClick(dialog, 1);
    }

    /**
     * Runs when any CustomDialog stops and releases the zoom helper only if it belongs to this
     * dialog's image view.
     */
    @Override
    protected void onStop() {
        super.onStop();
        View photo = findViewById(R.id.iv_photo);
        // The identity check keeps a text or list dialog that stops later from clearing an
        // attacher owned by a still-open image dialog; a null photo means this layout has no image
        // view.
        if (photo != null && mAttacher != null && mAttacher.getImageView() == photo) {
            // cleanup detaches the helper's listeners from the image view, and the static
            // reference is then cleared so the stopped view is no longer held.
            mAttacher.cleanup();
            mAttacher = null;
        }
    }

    static int state_height = 0;

}
