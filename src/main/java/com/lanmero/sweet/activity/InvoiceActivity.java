/*
 * Edits the invoice for an order, where type 0 is none, 1 is personal and 2 is company; typeId and
 * type() map these to the radio buttons. initData fills the form from the passed receipt, then
 * asks for the list of invoice contents, which become radio buttons with ids index + 1, and for
 * the member's saved invoices. Either answer can arrive first, so each one re-applies its own
 * part. Changing the type refills the form. save checks the fields, adds or edits the saved
 * invoice of that type on the server, and only on success posts the result and closes.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.ReceiptEvent;
import com.lanmero.sweet.model.Receipt;
import com.lanmero.sweet.model.ReceiptContentModel;
import com.lanmero.sweet.model.ReceiptListModel;
import com.lanmero.sweet.model.ReceiptModel;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票信息 of the checkout. Starts from the receipt put under "receipt"; the member's saved
 * invoice of the chosen type fills the form. Saving stores the invoice (add or edit) and hands
 * it back to ConfirmOrderActivity as a sticky ReceiptEvent.
 */
public class InvoiceActivity extends BaseActivity {
    private RadioGroup typeRg;
    private LinearLayout detailLl;
    private EditText titleEt;
    private EditText dutyEt;
    private RadioGroup contentRg;

    /**
     * The receipt handed in, or an empty type 0 one; fill prefers it over a saved invoice of the
     * same type.
     */
    private Receipt receipt;
    /** Saved invoices of the member, one per type. */
    private List<ReceiptListModel.DataBean> saved = new ArrayList<>();
    /**
     * Invoice content names from the server; the radio button for contents.get(i) has id i + 1, so
     * an id of 0 or less, or above the size, means no valid choice.
     */
    private List<String> contents = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back_iv).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_tv)).setText("发票信息");
        typeRg = (RadioGroup) findViewById(R.id.invoice_type_rg);
        detailLl = (LinearLayout) findViewById(R.id.invoice_detail_ll);
        titleEt = (EditText) findViewById(R.id.invoice_title_et);
        dutyEt = (EditText) findViewById(R.id.invoice_duty_et);
        contentRg = (RadioGroup) findViewById(R.id.invoice_content_rg);
    }

    @Override
    protected void initData() {
        receipt = (Receipt) Application.get("receipt", true);
        if (receipt == null) {
            receipt = new Receipt(0, "", "");
        }
        // For example, a receipt of type 2 checks invoice_company_rb; any type other than 1 or 2
        // checks the none button.
        typeRg.check(typeId(receipt.getType()));
        fill(receipt.getType());
        DataUtils.getReceiptContont(new DataUtils.Get<ReceiptContentModel>() {
            @Override
            public void Success(ReceiptContentModel model) {
                // showContents then re-checks the receipt's content, because fill may have run
                // while this list was still empty, and checkContent found nothing then.
                contents = model.getData() == null ? new ArrayList<String>() : model.getData();
                showContents();
            }

            @Override
            public void Errors(Throwable e) {
                toastL("" + e.getMessage());
            }
        });
        DataUtils.getReceiptList(new DataUtils.Get<ReceiptListModel>() {
            @Override
            public void Success(ReceiptListModel model) {
                saved = model.getData() == null ? new ArrayList<ReceiptListModel.DataBean>() : model.getData();
                // The passed receipt wins; the saved one fills an empty form.
                if (AndroidUtils.isEmpty(titleEt.getText().toString())) {
                    // Text typed before this answer arrived is also kept, since fill runs only
                    // while the title field is empty.
                    fill(type());
                }
            }

            @Override
            public void Errors(Throwable e) {
                toastL("" + e.getMessage());
            }
        });
    }

    @Override
    protected void initOper() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                fill(type());
            }
        });
        findViewById(R.id.invoice_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private static int typeId(int type) {
        // The inverse of type(): 1 and 2 pick personal and company, and anything else picks the
        // none button.
        return type == 1 ? R.id.invoice_personal_rb : type == 2 ? R.id.invoice_company_rb : R.id.invoice_none_rb;
    }

    private int type() {
        int id = typeRg.getCheckedRadioButtonId();
        return id == R.id.invoice_personal_rb ? 1 : id == R.id.invoice_company_rb ? 2 : 0;
    }

    private ReceiptListModel.DataBean savedOf(int type) {
        for (ReceiptListModel.DataBean item : saved) {
            // The first saved invoice with that type wins; the result is null when none matches,
            // for example before getReceiptList answers.
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    /** Fills the form for a type: the passed receipt if it has that type, else the saved one. */
    private void fill(int type) {
        // The detail block shows for types 1 and 2, and the taxpayer field only for type 2.
        detailLl.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        dutyEt.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            return;
        }
        ReceiptListModel.DataBean item = savedOf(type);
        if (receipt.getType() == type) {
            titleEt.setText(receipt.getTitle());
            dutyEt.setText(receipt.getDuty());
            checkContent(receipt.getContent());
        } else if (item != null) {
            titleEt.setText(item.getTitle());
            dutyEt.setText(item.getDuty());
            checkContent(item.getContent());
        } else {
            // With nothing to fill from, a personal invoice starts with 个人 as its title and a
            // company one starts empty; the content choice is left as it was.
            titleEt.setText(type == 1 ? "个人" : "");
            dutyEt.setText("");
        }
    }

    private void showContents() {
        contentRg.removeAllViews();
        for (int i = 0; i < contents.size(); i++) {
            RadioButton rb = new RadioButton(this);
            // Id i + 1 lets checkContent and content() map between a button and its list index.
            rb.setId(i + 1);
            rb.setText(contents.get(i));
            contentRg.addView(rb);
        }
        checkContent(receipt.getContent());
    }

    private void checkContent(String content) {
        // A content that is not in the list gives -1 and leaves the current check as it is.
        int i = contents.indexOf(content);
        if (i >= 0) {
            contentRg.check(i + 1);
        }
    }

    private String content() {
        int id = contentRg.getCheckedRadioButtonId();
        // For example, with three contents id 2 gives contents.get(1), and -1 (nothing checked)
        // gives "".
        return id > 0 && id <= contents.size() ? contents.get(id - 1) : "";
    }

    /**
     * No invoice goes back at once. Otherwise the title (and for a company the taxpayer number)
     * and a content are needed; the invoice is saved as the member's invoice of its type first.
     */
    private void save() {
        final int type = type();
        if (type == 0) {
            done(new Receipt(0, "", ""));
            return;
        }
        String title = AndroidUtils.getEtTrim(titleEt);
        // The taxpayer number is read only for a company and sent empty otherwise.
        String duty = type == 2 ? AndroidUtils.getEtTrim(dutyEt) : "";
        String content = content();
        if (AndroidUtils.isEmpty(title)) {
            toastL("请输入发票抬头！");
            return;
        }
        if (type == 2 && AndroidUtils.isEmpty(duty)) {
            toastL("请输入纳税人识别号！");
            return;
        }
        if (AndroidUtils.isEmpty(content)) {
            toastL("请选择发票内容！");
            return;
        }
        final Receipt result = new Receipt(type, title, content);
        result.setDuty(duty);
        // With a saved invoice of this type, the server copy is edited by its id; otherwise a new
        // one is added, so each type keeps a single saved invoice.
        ReceiptListModel.DataBean item = savedOf(type);
        if (item == null) {
            DataUtils.addReceipte(title, content, duty, type, new DataUtils.Get<ReceiptModel>() {
                @Override
                public void Success(ReceiptModel model) {
                    // The result handed back is built from the form, not from the server answer.
                    done(result);
                }

                @Override
                public void Errors(Throwable e) {
                    toastL("" + e.getMessage());
                }
            });
        } else {
            DataUtils.editReceipt(item.getId(), title, content, duty, type, new DataUtils.Get<ToCart>() {
                @Override
                public void Success(ToCart model) {
                    done(result);
                }

                @Override
                public void Errors(Throwable e) {
                    toastL("" + e.getMessage());
                }
            });
        }
    }

    private void done(Receipt result) {
        // postSticky keeps the last ReceiptEvent, so a sticky subscriber that registers later
        // still receives it, and a newer save replaces it.
        EventBus.getDefault().postSticky(new ReceiptEvent(result));
        popActivity();
    }
}
