/*
 * Shows a share dialog that sends a title, text, link and image to WeChat friends, WeChat Moments,
 * Sina Weibo or the system share sheet. A static factory packs the inputs into the fragment's
 * arguments Bundle. onCreate reads them back into fields, registers the Sina and WeChat handlers
 * on the Umeng social service and loads per-platform content into it. build then inflates the
 * layout and, depending on the automatic-share flag, shows either a title row or the Sina and
 * "more" rows. A click dismisses the dialog and either posts the prepared content through the
 * Umeng service or, for "more", opens an ACTION_SEND chooser.
 */
package com.lordero.galaxy.gucci.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.CommonStringUtil;
import com.lordero.galaxy.gucci.util.UmengUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import eu.inmite.android.lib.dialogs.BaseDialogFragment;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

public class ShareFragment extends SimpleDialogFragment implements View.OnClickListener {

    /**
     * Umeng service under the "com.umeng.share" descriptor. configPlatforms and setShareContent
     * load it in onCreate and performShare posts from it on click, so whatever content is set
     * during onCreate is what gets sent.
     */
    private final UMSocialService mController =
            UMServiceFactory.getUMSocialService("com.umeng.share");
    private String shareTitle;
    /**
     * When true, build shows shareTitle and hides the Sina and "more" rows. Only the first factory
     * stores it, so a fragment from the second factory reads false.
     */
    private boolean isAutomaticShare;
    private String titleWechatFriends;
    private String titleWechatFriendCircle;
    private String contentWechatFriends;
    private String contentWechatFriendCircle;
    private String targetUrl;
    private String imageUrl;
    private String contentSina;
    /**
     * When true, every "[shareto]" in targetUrl is replaced by a per-platform tag before use. Only
     * the second factory stores it; the first leaves it false.
     */
    private boolean shouldReplaceUrl;

    /**
     * 新建一个分享Fragment
     * @param shareTitle 分享窗口标题
     * @param titleWechatFriends 微信标题
     * @param titleWechatFriendCircle 微信朋友圈标题
     * @param contentWechatFriends 微信内容
     * @param contentWechatFriendCircle 微信朋友圈内容
     * @param contentSina 新浪内容
     * @param targetUrl 分享目标
     * @param imageUrl 图片
     * @param isAutomaticShare 为true时显示分享标题，并隐藏新浪和更多
     * @return 新建的分享Fragment
     */
    public static ShareFragment newInstance(String shareTitle, String titleWechatFriends, String titleWechatFriendCircle, String contentWechatFriends, String contentWechatFriendCircle, String contentSina, String targetUrl, String imageUrl, boolean isAutomaticShare) {
        // These keys must match the ones initValues reads character for character, including the
        // spelling of the Moments content key.
        Bundle args = new Bundle();
        args.putString("shareTitle", shareTitle);
        args.putString("titleWechatFriends", titleWechatFriends);
        args.putString("titleWechatFriendCircle", titleWechatFriendCircle);
        args.putString("contentForWechatFriends", contentWechatFriends);
        args.putString("contentForWechatFriendCirle", contentWechatFriendCircle);
        args.putString("contentSina", contentSina);
        args.putString("targetUrl", targetUrl);
        args.putString("imageUrl", imageUrl);
        args.putBoolean("isAutomaticShare", isAutomaticShare);
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 新建一个分享Fragment，微信好友和朋友圈使用相同的内容
     * @param titleForFriends 微信好友标题
     * @param titleForCircle 微信朋友圈标题
     * @param content 微信好友和朋友圈的内容
     * @param contentSina 分享新浪的专用内容
     * @param targetUrl 分享的目标地址
     * @param imageUrl 图片地址
     * @param shouldReplaceUrl 是否将目标地址中的[shareto]替换为分享平台
     * @return 新建的分享Fragment
     */
    public static ShareFragment newInstance(String titleForFriends,
                                            String titleForCircle,
                                            String content,
                                            String contentSina,
                                            String targetUrl,
                                            String imageUrl,
                                            boolean shouldReplaceUrl) {
        // Friends and Moments get the same content string. No shareTitle or isAutomaticShare is
        // stored, so initValues reads null and false, and the dialog opens in manual mode with the
        // Sina and "more" rows shown.
        Bundle args = new Bundle();
        args.putString("titleWechatFriends", titleForFriends);
        args.putString("titleWechatFriendCircle", titleForCircle);
        args.putString("contentForWechatFriends", content);
        args.putString("contentForWechatFriendCirle", content);
        args.putString("contentSina", contentSina);
        args.putString("targetUrl", targetUrl);
        args.putString("imageUrl", imageUrl);
        args.putBoolean("shouldReplaceUrl", shouldReplaceUrl);

        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initValues fills the fields that configPlatforms and setShareContent
        // read. All three run in onCreate, ahead of the dialog view being built, so build also
        // sees the loaded flags.
        super.onCreate(savedInstanceState);
        initValues();
        configPlatforms();
        setShareContent();
    }

    /**
     * getArguments() must be non-null, so the fragment has to come from one of the factories. A
     * missing boolean key reads as false and a missing string key reads as null.
     */
    private void initValues() {
        isAutomaticShare = getArguments().getBoolean("isAutomaticShare");
        shareTitle = getArguments().getString("shareTitle");
        titleWechatFriendCircle = getArguments().getString("titleWechatFriendCircle");
        titleWechatFriends = getArguments().getString("titleWechatFriends");
        contentWechatFriendCircle = getArguments().getString("contentForWechatFriendCirle");
        contentWechatFriends = getArguments().getString("contentForWechatFriends");
        contentSina = getArguments().getString("contentSina");
        targetUrl = getArguments().getString("targetUrl");
        shouldReplaceUrl = getArguments().getBoolean("shouldReplaceUrl");
        imageUrl = getArguments().getString("imageUrl", null);
    }

    @Override
    public BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
        // The Cancel button only dismisses. The NBSEventTraceEngine calls bracket the handler with
        // enter and exit trace hooks, the same pattern onClick uses.
        builder.setTitle(R.string.share);
        builder.setNegativeButton(getString(R.string.dailog_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_share, null, false);
        if (isAutomaticShare) { // 自动分享的
            // The title row is hidden when the title is null or is exactly one space. Any other
            // string, including an empty one, is shown.
            if (shareTitle != null && !" ".equals(shareTitle)) {
                view.findViewById(R.id.tv_share_title).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_share_title)).setText(shareTitle);
            } else {
                view.findViewById(R.id.tv_share_title).setVisibility(View.GONE);
            }
            view.findViewById(R.id.rl_share_to_sina).setVisibility(View.GONE); // 隐藏分享到新浪和更多
            view.findViewById(R.id.ll_share_more).setVisibility(View.GONE);
        } else { // 手动分享的
            view.findViewById(R.id.tv_share_title).setVisibility(View.GONE);
            view.findViewById(R.id.rl_share_to_sina).setVisibility(View.VISIBLE); // 分享按钮要分享到新浪
            view.findViewById(R.id.ll_share_more).setVisibility(View.VISIBLE);
            // The Sina and "more" rows get this listener only in manual mode. In automatic mode
            // they are hidden and never reach onClick.
            view.findViewById(R.id.rl_share_to_sina).setOnClickListener(this);
            view.findViewById(R.id.rl_share_more).setOnClickListener(this);

        }

        // Both WeChat rows are wired in every mode.
        view.findViewById(R.id.rl_share_to_wechat_friend_circle).setOnClickListener(this);
        view.findViewById(R.id.rl_share_to_wechat_friends).setOnClickListener(this);

        builder.setView(view);
        return builder;
    }

    /**
     * Registers Sina SSO and two WeChat handlers built from the same app ID and secret. The second
     * handler is switched to Moments with setToCircle(true) before it is added, so one handler
     * covers friends and the other covers Moments.
     */
    private void configPlatforms() {
        // 添加新浪sso授权
        mController.getConfig().setSsoHandler(new SinaSsoHandler());

        // 添加微信平台
        String appID = "YOUR_WECHAT_APP_ID";
        String appSecret = "YOUR_WECHAT_APP_SECRET";

        // 添加微信好友
        UMWXHandler wxHandler = new UMWXHandler(getActivity(), appID, appSecret);
        wxHandler.addToSocialSDK();

        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(), appID, appSecret);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    private void setShareContent() {
        // This is the service's default content, used for Sina. It is the Sina text, or the WeChat
        // friends text when the Sina text is empty, passed through constructSinaContent so it
        // carries the Sina-tagged link.
        mController.setShareContent(constructSinaContent(TextUtils.isEmpty(contentSina) ? contentWechatFriends : contentSina));
        UMImage urlImage;
        // With no image URL, the bundled icon is decoded from resources. The resulting image
        // object is shared by both WeChat contents.
        if (TextUtils.isEmpty(imageUrl)) {
            urlImage = new UMImage(getActivity(), NBSBitmapFactoryInstrumentation.decodeResource(getActivity().getResources(), R.mipmap.icon_gucci));  //资源文件
        } else {
            urlImage = new UMImage(getActivity(), imageUrl);
        }

        // 微信
        WeiXinShareContent wechatFriends = new WeiXinShareContent();
        // Each WeChat field falls back to the other platform's value when its own is empty. For
        // example, passing only a Moments title gives both the friends and Moments shares that
        // title; if both are empty, the field stays empty.
        wechatFriends.setTitle(TextUtils.isEmpty(titleWechatFriends) ? titleWechatFriendCircle : titleWechatFriends);
        wechatFriends.setShareContent(TextUtils.isEmpty(contentWechatFriends) ? contentWechatFriendCircle : contentWechatFriends);
        // With URL replacement on, a targetUrl of "a[shareto]b" becomes "aweixinb" for friends.
        wechatFriends.setTargetUrl(constructTargetUrl("weixin"));
        wechatFriends.setShareMedia(urlImage);
        mController.setShareMedia(wechatFriends);

        // 朋友圈
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setTitle(TextUtils.isEmpty(titleWechatFriendCircle) ? titleWechatFriends : titleWechatFriendCircle);
        circleMedia.setShareContent(TextUtils.isEmpty(contentWechatFriendCircle) ? contentWechatFriends : contentWechatFriendCircle);
        circleMedia.setShareMedia(urlImage);
        // Moments uses the tag "weixinquan", so the same "a[shareto]b" becomes "aweixinquanb".
        circleMedia.setTargetUrl(constructTargetUrl("weixinquan"));
        mController.setShareMedia(circleMedia);
    }

    private String constructSinaContent(String contentSina) {
        // The link is tagged "sinaweibo" when replacement is on; otherwise it is targetUrl
        // unchanged.
        String url = constructTargetUrl("sinaweibo");
        // Math.max(MINI_LENGTH_WEIBO, 134) is always 134, the limit passed to getSubString. The URL
        // is appended after the shortened text with no separator, so the limit never cuts the URL.
        return CommonStringUtil.getSubString(contentSina, Math.max(ConstantsRoseFashionGalaxy.MINI_LENGTH_WEIBO, 134)) + url;
    }

    /**
     * Returns targetUrl as given, which may be null, whenever replacement is off.
     */
    private String constructTargetUrl(String sharedBy) {
        if (!shouldReplaceUrl) return targetUrl;
        return replaceUrl(sharedBy);
    }

    private String replaceUrl(String sharedBy) {
        // The brackets are escaped so the pattern matches the literal text "[shareto]" rather than
        // a character class. Every occurrence is replaced, and the platform tags passed in contain
        // no "$" or "\" that replaceAll would treat specially.
        return targetUrl.replaceAll("\\[shareto\\]", sharedBy);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The dialog is dismissed before dispatch, so it closes for every clicked id, including
        // ones that fall to default.
        dismiss();

        switch (v.getId()) {
            case R.id.rl_share_to_wechat_friends:
                shareToWechatFriends();
                break;
            case R.id.rl_share_to_wechat_friend_circle:
                shareToWechatCircle();
                break;
            case R.id.rl_share_to_sina:
                shareToSina();
                break;
            case R.id.rl_share_more:
                shareMore();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /** 通过系统分享 */
    private void shareMore() {
        // The system share sends plain text only, with no image, under a chooser titled with the
        // app name.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT, constructSystemShareContent());
        share_intent.setType("text/plain");//设置分享内容的类型
        startActivity(Intent.createChooser(share_intent, getResources().getString(R.string.app_name)));
    }

    private String constructSystemShareContent() {
        // Joins the friends title, a space, the friends content and the "system"-tagged URL, with
        // no separator before the URL. For example, title "T", content "C" and URL "u" give "T
        // Cu".
        return titleWechatFriends + " " + contentWechatFriends + constructTargetUrl("system");
    }

    private void shareToWechatFriends() {
        // Each platform method records a Umeng event under its own name before posting.
        UmengUtil.OnUmengEvent("share_wechat_friends");
        performShare(SHARE_MEDIA.WEIXIN);
    }

    private void shareToWechatCircle() {
        UmengUtil.OnUmengEvent("share_wechat_friend_circle");
        performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareToSina() {
        UmengUtil.OnUmengEvent("share_to_sina");
        performShare(SHARE_MEDIA.SINA);
    }

    private void performShare(SHARE_MEDIA platform) {
        try {
            // Posts the content prepared in setShareContent for the given platform. Both listener
            // callbacks are empty, so the outcome is not acted on, and an exception thrown here is
            // only logged.
            mController.postShare(getActivity(), platform,
                    new SocializeListeners.SnsPostListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int eCode,
                                               SocializeEntity entity) {
                        }
                    });
        } catch (Exception e) {
            AppUtils.logRuntimeException(e);
        }
    }
}
