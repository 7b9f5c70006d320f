/*
 * Lets the member review one bought goods. initView reads the goods handed over and shows its
 * picture and name. addImage adds each picked picture both to the images list and as a thumbnail
 * row. submit checks the text, builds a GoodsComment with the grade from the radio group, turns
 * every picked path into a multipart file part and posts it all through DataUtils. Only on success
 * is the PostCommentEvent sent and the screen closed, so after an error the text and pictures stay
 * for another try.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.PostCommentEvent;
import com.lanmero.sweet.model.GoodsComment;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.model.WaitComment;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.OpenPhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表评价: text, grade (好评 3, 中评 2, 差评 1) and pictures for one bought goods. The goods come
 * from CommentListActivity through Application under "comment"; on success a PostCommentEvent
 * takes the goods off the waiting list there.
 */
public class CommentActivity extends BaseActivity {

    /**
     * The goods under review, set once in initView and then used for the thumbnail, the goods id
     * sent and the event posted on success.
     */
    private WaitComment.DataBean.ProductListBean goods;
    private EditText content_et;
    private RadioGroup grade_rg;
    private LinearLayout images_ll;
    /** Paths of the picked pictures, in the order they were added. */
    private final List<String> images = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        // Must come before the thumbnail and name lines below, which read goods.
        goods = (WaitComment.DataBean.ProductListBean) Application.get("comment", true);
        findViewById(R.id.back_iv).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_tv)).setText("发表评价");
        content_et = (EditText) findViewById(R.id.content_et);
        grade_rg = (RadioGroup) findViewById(R.id.grade_rg);
        images_ll = (LinearLayout) findViewById(R.id.images_ll);
        AndroidUtils.setImageForError(this, (ImageView) findViewById(R.id.thumbnail_iv), goods.getGoods_image());
        ((TextView) findViewById(R.id.name_tv)).setText(goods.getName());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOper() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        findViewById(R.id.add_image_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImage();
            }
        });
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void addImage() {
        OpenPhotoUtils.openPhoto(new OpenPhotoUtils.Get() {
            @Override
            public void getError(Throwable throwable) {
                toastL(throwable.getMessage());
            }

            @Override
            public void getData(String path) {
                // The path list and the thumbnail rows grow together, so the n-th row shows
                // images.get(n); nothing in this class removes a picture once it is added.
                images.add(path);
                // Inflated with images_ll as parent only for its layout params (attach is false),
                // then added by hand below.
                LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_post_comment_image, images_ll, false);
                Glide.with(CommentActivity.this).load(new File(path)).centerCrop().into((ImageView) item.findViewById(R.id.image_iv));
                images_ll.addView(item);
            }
        });
    }

    private int getGrade() {
        int checked = grade_rg.getCheckedRadioButtonId();
        // Any id other than the poor and general buttons, including -1 when nothing is checked,
        // counts as 好评 3; for example grade_general gives 2.
        return checked == R.id.grade_poor ? 1 : checked == R.id.grade_general ? 2 : 3;
    }

    private void submit() {
        // Trimmed, so text of only spaces counts as empty and is refused.
        String content = content_et.getText().toString().trim();
        if (content.equals("")) {
            toastL("请输入评价内容");
            return;
        }
        GoodsComment comment = new GoodsComment();
        comment.setGoodsId(goods.getGoods_id());
        comment.setGrade(getGrade());
        comment.setContent(content);
        // One file part per picture; with none, DataUtils sends the text alone.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : images) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("images", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        // Shown before the request and dismissed in both callbacks below, so the dialog closes on
        // either answer.
        javashopLoadShow();
        DataUtils.postComment(comment, parts, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable throwable) {
                javashopLoadDismiss();
                toastL(throwable.getMessage());
            }

            @Override
            public void Success(ToCart toCart) {
                javashopLoadDismiss();
                toastL("评价成功");
                // A plain, not sticky, post, so only a subscriber registered at this moment gets
                // it; it is sent before popActivity closes this screen.
                EventBus.getDefault().post(new PostCommentEvent(goods));
                popActivity();
            }
        });
    }
}
