/*
 * Drives the supplier and buyer certification screens end to end under Robolectric against the Db
 * stub. Each flow opens a certification entry on the Personal tab as a seeded user, goes through
 * the chooser to a person or enterprise form, fills it, and submits. It then checks both the
 * refreshed Personal label and the stored record. The `main` field carries the Personal screen
 * from the test into `submit`, so a test must set it before calling `submit`. The two refusal
 * tests commit an empty form, and after each expected toast they fill just the field it names and
 * commit again.
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.sytavel.jandl.baixian.modules.User.BuyerApproveFirmActivity;
import com.sytavel.jandl.baixian.modules.User.BuyerApprovePersonActivity;
import com.sytavel.jandl.baixian.modules.User.InputContentActivity;
import com.sytavel.jandl.baixian.modules.User.SupplierPersonApproveActivity;
import com.sytavel.jandl.baixian.modules.User.Supplier_Certification_Enterprise_Activity;
import com.sytavel.jandl.baixian.modules.User.WebViewActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Db;

/**
 * Robolectric's native graphics mode backs bitmaps and drawables with real rendering, which the
 * picture and zoom steps work on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationJobsTest extends JobTest {

    /**
     * The screen `submit` hands the final result back to, and the one the label waits read from;
     * only tests that call `submit` assign it.
     */
    private MainActivity main;

    /** Submits the form, hands its result 5 back (through the chooser, if any) to Personal, which re-reads the roles. */
    private void submit(Activity chooser, Activity form, int commit) {
        // Only forms that have sce_checkbox are ticked here; the buyer enterprise form uses
        // baf_checkbox, so its test ticks that box itself before calling submit, or the commit
        // stops at the agreement check and the success toast never comes.
        if (form.findViewById(R.id.sce_checkbox) != null) ((CheckBox) form.findViewById(R.id.sce_checkbox)).setChecked(true);
        click(form, commit);
        waitForToast("提交成功，请等待审核");
        // The code is checked before any handBack, so a wrong result code fails here rather than
        // as a label wait that never ends.
        assertEquals(5, shadowOf(form).getResultCode());
        if (chooser != null) {
            // With a chooser, the form answers the chooser first, and the chooser must pass the
            // same code 5 on.
            handBack(chooser, form);
            assertEquals(5, shadowOf(chooser).getResultCode());
        }
        // Personal gets the result from the screen it started: the chooser, or the form itself
        // when a rejected user's tap opened the form directly.
        handBack(main, chooser != null ? chooser : form);
    }

    /**
     * The typed values are the ones the person tests assert on afterwards; camera picks which
     * source picture(...) uses for the ID image.
     */
    private static void fillPerson(Activity form, boolean camera) {
        input(form, R.id.tv_real_name, "王个人");
        input(form, R.id.tv_id_card, "110101199001011234");
        picture(form, R.id.layout_idcard_image, camera);
        input(form, R.id.tv_detail_address, "北京市朝阳区一号");
        input(form, R.id.tv_phone, "13812345678");
        input(form, R.id.tv_email, "wang@example.com");
    }

    /** Enterprise form rows: company, region, address, legal person, operator, position, phone, then the six pictures. */
    private static final int[] SCE = {R.id.sce_gongsimingcheng, R.id.sce_suozaidiqu_layout, R.id.sce_xiangxidizhi,
            R.id.sce_qiyefarenxingming, R.id.sce_yunyingzhexingming, R.id.sce_yunyingzhezhiwu, R.id.sce_yunyingzhedianhua,
            R.id.sce_yingyezhizhao_layout, R.id.sce_zhuzhijigou_layout, R.id.sce_shuwudengjizheng_layout,
            R.id.sce_bangongchangsuo_layout, R.id.sce_shipingliutongxuke_layout, R.id.sce_shouquanyunyingzhengshu_layout};
    /**
     * Same row order as SCE for the buyer's enterprise form, so fillFirm and the refusal test can
     * index both arrays the same way.
     */
    private static final int[] BAF = {R.id.baf_gongsimingcheng, R.id.baf_suozaidiqu_layout, R.id.baf_xiangxidizhi,
            R.id.baf_qiyefarenxingming, R.id.baf_yunyingzhexingming, R.id.baf_yunyingzhezhiwu, R.id.baf_yunyingzhedianhua,
            R.id.baf_yingyezhizhao_layout, R.id.baf_zhuzhijigou_layout, R.id.baf_shuwudengjizheng_layout,
            R.id.baf_bangongchangsuo_layout, R.id.baf_shipingliutongxuke_layout, R.id.baf_shouquanyunyingzhengshu_layout};
    /**
     * Text for the first seven rows, by the same index as SCE and BAF; index 1 is null because the
     * region row is set through the wheels, not typed.
     */
    private static final String[] FIRM = {"广州鲜达贸易有限公司", null, "天河路1号", "陈法人", "陈运营", "经理", "13912345678"};

    private static void fillFirm(Activity form, int[] rows, boolean camera) {
        // Only indexes 0 to 6 have text in FIRM; index 1 goes through region(...) instead of
        // input(...).
        for (int i = 0; i < 7; i++) {
            if (i == 1) region(form, rows[1]);
            else input(form, rows[i], FIRM[i]);
        }
        // Indexes 7 to 12 are the six picture rows, so each firm form gets six picture(...) calls.
        for (int i = 7; i < rows.length; i++) picture(form, rows[i], camera);
    }

    private static void assertFirm(JsonObject rec) {
        assertEquals(FIRM[0], Db.s(rec, "CompanyName"));
        // The three ids are the ones stored for the 广东省广州市天河区 choice that region(...) makes;
        // joining them gives one readable assertion.
        assertEquals("3/379/755", Db.s(rec, "ProvinceID") + "/" + Db.s(rec, "CityID") + "/" + Db.s(rec, "AreaID"));
        assertEquals(FIRM[6], Db.s(rec, "OperatorContact"));
        // The last picture row proves the pictures were uploaded and their stored paths saved.
        assertTrue(Db.s(rec, "AuthorizedOperatorBook").startsWith("/UploadFile/cert/"));
        assertEquals("", Db.s(rec, "OtherCredentials1"));
        // 2 is the status a fresh submission is stored with, matching the 待审核 label the tests wait
        // for.
        assertEquals(2, Db.intOf(rec, "AuditStatus"));
    }

    /** Opens the region wheels, turns the province wheel to 广东省 and saves; waits until the ids are looked up. */
    private static void region(Activity form, int row) {
        // 2 and 0 are the wheel positions passed to the four-argument region(...).
        region(form, row, 2, 0);
        // Both conditions must hold: the joined label text, and the region dialog no longer
        // showing.
        waitFor("region ids", () -> text(form, R.id.tv_suozaidiqu).equals("广东省广州市天河区")
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Tapping a picture shows it in the zoom dialog. */
    private static void zoom(Activity form, int picture) {
        click(form, picture);
        ImageView zoomed = ShadowDialog.getLatestDialog().findViewById(R.id.iv_photo);
        assertNotNull(zoomed.getDrawable());
        // The same Drawable instance, so the dialog shows the form's own picture.
        assertSame(((ImageView) form.findViewById(picture)).getDrawable(), zoomed.getDrawable());
    }

    private static void commitExpect(Activity form, int commit, String toast) {
        // Clearing old toasts means only a toast raised by this commit can match.
        ShadowToast.reset();
        click(form, commit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void agreement(Activity form, int link, String title, String page) {
        click(form, link);
        // The next started intent is the one the link tap queued.
        Intent web = shadowOf(form).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        // Only the page name at the end is compared, so the host part of the address does not
        // matter.
        assertTrue(web.getStringExtra("url").endsWith("/" + page));
    }

    private static JsonObject record(String table, String user) {
        // Two lookups: the user name gives the UserID, and that id finds the user's row in the
        // given table.
        return Db.find(table, "UserID", Db.s(Db.find("users", "UserName", user), "UserID"));
    }

    @Test
    public void certifyAsSupplierPerson() {
        // The buyer starts with no supplier certification, which the 未认证 label confirms.
        main = personal("buyer");
        assertEquals("供应商认证(未认证)", text(main, R.id.persna_Suppliers_Authentication));
        Activity chooser = open(main, R.id.persna_Suppliers_Authentication);
        SupplierPersonApproveActivity form = open(chooser, R.id.supplier_certification_Individual);
        fillPerson(form, false);
        zoom(form, R.id.iv_idcard);
        submit(chooser, form, R.id.sce_commit);
        // The label changes only after Personal re-reads the roles on receiving result 5.
        waitFor("roles re-read", () -> text(main, R.id.persna_Suppliers_Authentication).equals("供应商认证(待审核)"));
        JsonObject rec = record("suppliers", "buyer");
        assertEquals("王个人", Db.s(rec, "RealName"));
        assertEquals("110101199001011234", Db.s(rec, "IDNumber"));
        assertEquals("wang@example.com", Db.s(rec, "Email"));
        assertTrue(Db.s(rec, "IDPic").startsWith("/UploadFile/cert/"));
        assertEquals(2, Db.intOf(rec, "AuditStatus"));
        // Person certification sets SupplierType 1; the enterprise test expects 2.
        assertEquals(1, Db.intOf(Db.find("users", "UserName", "buyer"), "SupplierType"));
    }

    @Test
    public void certifyAsSupplierEnterprise() {
        main = personal("buyer");
        Activity chooser = open(main, R.id.persna_Suppliers_Authentication);
        Activity form = open(chooser, R.id.supplier_certification_Enterprise);
        // Checks that the chooser's enterprise button starts this form class.
        assertTrue(form instanceof Supplier_Certification_Enterprise_Activity);
        // camera is true here, while the buyer enterprise test uses false, so both picture sources
        // reach the firm forms.
        fillFirm(form, SCE, true);
        zoom(form, R.id.sce_imageview1);
        submit(chooser, form, R.id.sce_commit);
        waitFor("roles re-read", () -> text(main, R.id.persna_Suppliers_Authentication).equals("供应商认证(待审核)"));
        assertFirm(record("suppliers", "buyer"));
        assertEquals(2, Db.intOf(Db.find("users", "UserName", "buyer"), "SupplierType"));
    }

    @Test
    public void resubmitRejectedSupplierCertification() {
        main = personal("rejected");
        assertEquals("供应商认证(不通过)", text(main, R.id.persna_Suppliers_Authentication));
        // A rejected user's tap opens the form directly, without the chooser, so submit later gets
        // null as the chooser.
        Activity form = open(main, R.id.persna_Suppliers_Authentication);
        // Status 3 is carried in the intent to the form, which then shows the audit layout and
        // loads the saved values.
        assertEquals(3, form.getIntent().getIntExtra("status", 0));
        // Saved values arrive asynchronously; other fields are read only after the company name is
        // in.
        waitFor("saved values", () -> text(form, R.id.sce_gongsimingcheng).equals("深圳小赵果蔬商行"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.sce_Audit_Layout).getVisibility());
        assertEquals("营业执照照片不清晰，请重新上传", text(form, R.id.sce_AuditResults));
        assertEquals("13800000004", text(form, R.id.sce_yunyingzhedianhua));
        // trim() drops padding around the loaded names, which are joined with spaces, unlike a
        // fresh wheel pick.
        waitFor("region names", () -> text(form, R.id.tv_suozaidiqu).trim().equals("广东省 深圳市 南山区"));
        // Only the business license picture is replaced; every other field keeps its saved value.
        picture(form, R.id.sce_yingyezhizhao_layout, true);
        submit(null, form, R.id.sce_commit);
        waitFor("roles re-read", () -> text(main, R.id.persna_Suppliers_Authentication).equals("供应商认证(待审核)"));
        JsonObject rec = record("suppliers", "rejected");
        assertTrue(Db.s(rec, "BusinessLicense").startsWith("/UploadFile/cert/"));
        // The new license has a new path, while OrganizationCode below keeps the old one, so
        // unchanged pictures are resubmitted as they were.
        assertNotEquals("/UploadFile/cert/license.png", Db.s(rec, "BusinessLicense"));
        assertEquals("/UploadFile/cert/license.png", Db.s(rec, "OrganizationCode"));
        assertEquals("深圳小赵果蔬商行", Db.s(rec, "CompanyName"));
        // The saved area id survives because the region was never picked again.
        assertEquals("757", Db.s(rec, "AreaID"));
        assertEquals(2, Db.intOf(rec, "AuditStatus"));
        // Resubmitting clears the earlier rejection reason and sets the status back to 2.
        assertEquals("", Db.s(rec, "AuditResults"));
    }

    @Test
    public void certifyAsBuyerPerson() {
        main = personal("supplier");
        assertEquals("采购商认证(未认证)", text(main, R.id.persna_Buyer_Authentication));
        Activity chooser = open(main, R.id.persna_Buyer_Authentication);
        Activity form = open(chooser, R.id.buyer_certification_Individual);
        assertTrue(form instanceof BuyerApprovePersonActivity);
        // The buyer person form shares the tv_ and sce_commit ids of the supplier person form, so
        // fillPerson and submit serve both.
        fillPerson(form, true);
        submit(chooser, form, R.id.sce_commit);
        waitFor("roles re-read", () -> text(main, R.id.persna_Buyer_Authentication).equals("采购商认证(待审核)"));
        JsonObject rec = record("buyers", "supplier");
        assertEquals("王个人", Db.s(rec, "RealName"));
        assertEquals("13812345678", Db.s(rec, "Mobile"));
        assertTrue(Db.s(rec, "IDPic").startsWith("/UploadFile/cert/"));
        // Person buyer certification sets BuyerType 1 on the user row.
        assertEquals(1, Db.intOf(Db.find("users", "UserName", "supplier"), "BuyerType"));
    }

    @Test
    public void certifyAsBuyerEnterprise() {
        main = personal("supplier");
        Activity chooser = open(main, R.id.persna_Buyer_Authentication);
        Activity form = open(chooser, R.id.buyer_certification_Enterprise);
        assertTrue(form instanceof BuyerApproveFirmActivity);
        fillFirm(form, BAF, false);
        ((CheckBox) form.findViewById(R.id.baf_checkbox)).setChecked(true);
        submit(chooser, form, R.id.baf_commit);
        waitFor("roles re-read", () -> text(main, R.id.persna_Buyer_Authentication).equals("采购商认证(待审核)"));
        assertFirm(record("buyers", "supplier"));
        // Enterprise buyer certification is read from the user's BuyerStatus field, with value 2.
        assertEquals(2, Db.intOf(Db.find("users", "UserName", "supplier"), "BuyerStatus"));
    }

    @Test
    public void resubmitRejectedBuyerCertification() {
        main = personal("rejected");
        assertEquals("采购商认证(不通过)", text(main, R.id.persna_Buyer_Authentication));
        Activity form = open(main, R.id.persna_Buyer_Authentication);
        assertTrue(form instanceof BuyerApprovePersonActivity);
        // Waiting on the loaded name ensures the saved record has filled the form before other
        // fields are read.
        waitFor("saved values", () -> text(form, R.id.tv_real_name).equals("赵驳回"));
        assertEquals("身份证照片与姓名不符", text(form, R.id.tv_AuditResults));
        assertEquals("440301199002023456", text(form, R.id.tv_id_card));
        // Only the email is changed, so the assertions below show which fields were kept.
        input(form, R.id.tv_email, "zhao2@example.com");
        submit(null, form, R.id.sce_commit);
        waitFor("roles re-read", () -> text(main, R.id.persna_Buyer_Authentication).equals("采购商认证(待审核)"));
        JsonObject rec = record("buyers", "rejected");
        assertEquals("zhao2@example.com", Db.s(rec, "Email"));
        // The ID picture was not retaken, so its saved path is resubmitted unchanged.
        assertEquals("/UploadFile/cert/idcard.png", Db.s(rec, "IDPic"));
        assertEquals(2, Db.intOf(rec, "AuditStatus"));
    }

    /** Checks in the order the form makes them, on the supplier's person form. */
    @Test
    public void personFormRefusesMissingOrMalformedFields() {
        // This open(...) overload takes a user name and an entry id, so `main` stays unset; this
        // test never calls submit.
        Activity chooser = open("buyer", R.id.persna_Suppliers_Authentication);
        Activity form = open(chooser, R.id.supplier_certification_Individual);
        commitExpect(form, R.id.sce_commit, "真实姓名不能为空!");
        InputContentActivity input = open(form, R.id.tv_real_name);
        // Confirming an empty input screen is refused there, before any value returns to the form.
        click(input, R.id.top_more_1);
        assertEquals("请正确填写!", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        // input(...) fills the row in a way that completes the pending input screen's round trip.
        input(form, R.id.tv_real_name, "王个人");
        commitExpect(form, R.id.sce_commit, "身份证号码不能为空");
        input(form, R.id.tv_id_card, "110101199001011234");
        commitExpect(form, R.id.sce_commit, "身份证文件不能为空!");
        picture(form, R.id.layout_idcard_image, false);
        commitExpect(form, R.id.sce_commit, "详细地址不能为空!");
        input(form, R.id.tv_detail_address, "北京市朝阳区一号");
        commitExpect(form, R.id.sce_commit, "电话号码不能为空!");
        input = open(form, R.id.tv_phone);
        // Five digits are refused by the input screen's own phone check.
        type(input, R.id.et_text, "12345");
        click(input, R.id.top_more_1);
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        input(form, R.id.tv_phone, "13812345678");
        // The input screen accepts a malformed email; only the form's commit rejects it.
        input(form, R.id.tv_email, "wang@example");
        commitExpect(form, R.id.sce_commit, "电子邮件格式错误");
        input(form, R.id.tv_email, "wang@example.com");
        // On the person form the agreement is the last check, while the enterprise form checks it
        // first.
        commitExpect(form, R.id.sce_commit, "您未同意协议!");
        // UserID 1 is the buyer's, and no refused commit wrote a supplier record for it.
        assertNull(Db.find("suppliers", "UserID", "1"));
        assertFalse(form.isFinishing());
    }

    /** Checks on a first submission, on the buyer's enterprise form. */
    @Test
    public void enterpriseFormRefusesMissingFieldsAndPictures() {
        Activity chooser = open("supplier", R.id.persna_Buyer_Authentication);
        Activity form = open(chooser, R.id.buyer_certification_Enterprise);
        // The enterprise form checks the agreement before any field.
        commitExpect(form, R.id.baf_commit, "您未同意协议!");
        ((CheckBox) form.findViewById(R.id.baf_checkbox)).setChecked(true);
        commitExpect(form, R.id.baf_commit, "公司名称不能为空!");
        input(form, R.id.baf_gongsimingcheng, FIRM[0]);
        commitExpect(form, R.id.baf_commit, "地区不能为空!");
        region(form, R.id.baf_suozaidiqu_layout);
        commitExpect(form, R.id.baf_commit, "详细地址不能为空!");
        input(form, R.id.baf_xiangxidizhi, FIRM[2]);
        commitExpect(form, R.id.baf_commit, "营业执照文件不能为空!");
        // Indexes 7 to 11 add five of the six pictures, leaving the operator certificate for the
        // final check.
        for (int i = 7; i < 12; i++) picture(form, BAF[i], false);
        commitExpect(form, R.id.baf_commit, "法人姓名不能为空!");
        // Indexes 3 to 5 are legal person, operator and position; the operator phone is left empty
        // on purpose.
        for (int i = 3; i < 6; i++) input(form, BAF[i], FIRM[i]);
        commitExpect(form, R.id.baf_commit, "运营者电话不能为空!");
        InputContentActivity input = open(form, R.id.baf_yunyingzhedianhua);
        // Four digits fail the phone check on the input screen, as five did on the person form.
        type(input, R.id.et_text, "1234");
        click(input, R.id.top_more_1);
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        input(form, R.id.baf_yunyingzhedianhua, FIRM[6]);
        commitExpect(form, R.id.baf_commit, "运营证书文件不能为空!");
        // UserID 2 is the supplier's, and no buyer record was written for it.
        assertNull(Db.find("buyers", "UserID", "2"));
    }

    /** Each form links its agreement page. */
    @Test
    public void formsLinkTheirAgreements() {
        Activity chooser = open("buyer", R.id.persna_Suppliers_Authentication);
        // Each form is opened from the same chooser; the agreement tap leaves the chooser ready
        // for the next button.
        agreement(open(chooser, R.id.supplier_certification_Individual), R.id.tv_spa, "供应商注册协议", "protocol_supplier.html");
        agreement(open(chooser, R.id.supplier_certification_Enterprise), R.id.tv_sce, "供应商注册协议", "protocol_supplier.html");
        // Buyer forms need a user without buyer certification, so the chooser is opened again as
        // the supplier.
        chooser = open("supplier", R.id.persna_Buyer_Authentication);
        agreement(open(chooser, R.id.buyer_certification_Individual), R.id.tv_bap, "采购商注册协议", "protocol_buyer.html");
        agreement(open(chooser, R.id.buyer_certification_Enterprise), R.id.tv_baf, "采购商注册协议", "protocol_buyer.html");
    }
}
