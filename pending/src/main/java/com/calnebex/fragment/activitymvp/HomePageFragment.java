/*
 * Home screen fragment that shows a banner carousel, recommended and snap-up product rows, four
 * fixed help entries and an inline tutorial video, and serves as the view of a model–presenter
 * pair whose model and presenter it creates itself. initView wires the widgets and listeners, then
 * initData shows the loading layer and calls freshData, which asks the presenter for banner and
 * product-area data. The results arrive through the view callbacks getPlayMageList and
 * getProductTypeAreaList. Two flags record which answer has come back, and the loading layer is
 * hidden only once both have. Clicks that lead to account pages check a login flag derived from
 * the stored token and open the login screen when it is false.
 */
package com.calnebex.fragment.activitymvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calnebex.R;
import com.calnebex.adapter.DesktopSkillAdapter;
import com.calnebex.adapter.DesktopSnapUpAdapter;
import com.calnebex.adapter.HomePageBannerAdapter;
import com.calnebex.adapter.RecommendPackageAdapter;
import com.calnebex.api.Api;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.calnebex.bean.DesktopSkillBean;
import com.calnebex.bean.PlayMageBean;
import com.calnebex.bean.ProductTypeAreaBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.databinding.FragmentHomePageBinding;
import com.calnebex.login.LoginActivity;
import com.calnebex.product.ProductTypeListActivity;
import com.calnebex.product.purchase.ProductPurchaseActivity;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.rxbus.HomePageEvent;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.ScreenUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseLazyFragment;
import com.calnebex.webview.WebViewActivity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class HomePageFragment extends BaseLazyFragment<HomePageModel, HomePageView, HomePagePresenterImp> implements HomePageView {
    /**
     * Type codes for the skill entries: initSkillData tags each entry with one, and the item click
     * listener in initClick switches on it to choose the destination.
     */
    public static final int VIDEO = 0;//视频
    public static final int TECHNIQUE = 1;//技巧
    public static final int USE_CASE = 2;
    public static final int HELP = 3;

    private FragmentHomePageBinding binding;
    private DesktopSnapUpAdapter desktopSnapUpAdapter;//抢购
    private DesktopSkillAdapter desktopSkillAdapter;//云桌面技能
    /**
     * Set to false by freshData before each request and to true when the matching callback runs;
     * successData hides the loading layer only when this and productTypeAreaSuc are both true.
     */
    private boolean playMageSuc = false;//banner
    private boolean productTypeAreaSuc = false;//产品专区
    private RecommendPackageAdapter recommendPackageAdapter;
    private boolean isPlay = false;
    /**
     * Set by checkLoginState from whether a token string is stored; clicks read this field rather
     * than the preferences, so it reflects the state at the time it was last checked.
     */
    private boolean isLoginState = false;//是否登录
    private static final String videoUrl = "https://static.cdn-host.example/video/%E7%A7%BB%E5%8A%A8%E7%AB%AF%E9%A6%96%E9%A1%B5%E8%A7%86%E9%A2%91.mp4";
    /**
     * Created only when the stored "UserAgreement" flag is true; every use is null-checked, so
     * without it the player runs with no rotation handling.
     */
    private OrientationUtils orientationUtils;

    @Override
    protected View getLayoutView() {
        // Inflated without a parent; binding must exist before initView and any callback touches
        // the views.
        binding = FragmentHomePageBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The loading layer goes up first so that successData can take it down once both requests
        // answer; initSkillData depends on desktopSkillAdapter, which initView creates.
        showProgress();
        freshData();
        initSkillData();
    }

    /**
     * Builds the four fixed entries in display order, each carrying the type code that decides
     * what a tap on it opens.
     */
    private void initSkillData() {
        DesktopSkillBean desktopSkillBean = new DesktopSkillBean("还不会使用云桌面？快来看看教学视频吧！", VIDEO);
        DesktopSkillBean desktopSkillBean2 = new DesktopSkillBean("云桌面的使用小tips，你都会了吗？", TECHNIQUE);
        DesktopSkillBean desktopSkillBean3 = new DesktopSkillBean("看看其他云朋友都是怎么玩转云桌面？", USE_CASE);
        DesktopSkillBean desktopSkillBean4 = new DesktopSkillBean("还有其他问题，看看这里能不能帮到你？", HELP);

        List<DesktopSkillBean> skillList = new ArrayList<>();
        skillList.add(desktopSkillBean);
        skillList.add(desktopSkillBean2);
        skillList.add(desktopSkillBean3);
        skillList.add(desktopSkillBean4);
        desktopSkillAdapter.setList(skillList);
    }

    @Override
    protected void initView(View root) {
        checkLoginState();
        // Pull-to-refresh sends both requests again; hideProgress stops the refresh animation when
        // the answers arrive.
        binding.smartrefreshlayout.setEnableRefresh(true);
        binding.smartrefreshlayout.setEnableOverScrollBounce(true);
        binding.smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            freshData();
        });
        binding.bannerView
                .setIndicatorSliderGap(BannerUtils.dp2px(6))
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorGravity(0)
                .setOnPageClickListener((v, position) -> {
                    // position indexes the banner's current data, which getPlayMageList replaces.
                    // special 0 opens the jump link in a web page, but only if a link is set; 1
                    // opens the real-name list and 2 the product type list. Each of these goes to
                    // login first when isLoginState is false, and any other special value does
                    // nothing.
                    PlayMageBean playMageBean = (PlayMageBean) binding.bannerView.getData().get(position);
                    if (playMageBean.getSpecial() == 0) {
                        if (!TextUtils.isEmpty(playMageBean.getJumpLink())) {
                            if (!isLoginState) {
                                goLogin();
                            } else {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("data_url", playMageBean.getJumpLink());
                                intent.putExtra("data_title", "活动详情");
                                getContext().startActivity(intent);
                            }
                        }
                    } else if (playMageBean.getSpecial() == 1) {//实名认证
                        if (!isLoginState) {
                            goLogin();
                        } else {
                            startActivity(new Intent(getActivity(), RealNameListActivity.class));
                        }
                    } else if (playMageBean.getSpecial() == 2) {
                        if (!isLoginState) {
                            goLogin();
                        } else {
                            startActivity(new Intent(getActivity(), ProductTypeListActivity.class));
                        }
                    }
                })
                .setAdapter(new HomePageBannerAdapter(getResources().getDimensionPixelOffset(R.dimen.dp_8)))
                .create();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recSnapUp.setLayoutManager(linearLayoutManager);
        // Tablets get a landscape item layout for the snap-up row; either adapter starts empty and
        // is filled by getProductTypeAreaList.
        if (Utils.isPad(getContext())) {
            desktopSnapUpAdapter = new DesktopSnapUpAdapter(R.layout.item_landscape_desktop_snap_up, new ArrayList<>());
        } else {
            desktopSnapUpAdapter = new DesktopSnapUpAdapter(R.layout.item_desktop_snap_up, new ArrayList<>());
        }
        binding.recSnapUp.setAdapter(desktopSnapUpAdapter);

        // Must be created here, before initClick attaches its listener and before initData fills
        // it through initSkillData.
        desktopSkillAdapter = new DesktopSkillAdapter(new ArrayList<>());
        binding.recDesktopSkill.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recDesktopSkill.setAdapter(desktopSkillAdapter);

        // initClick needs both adapters created above, so it must stay after them.
        initClick();
        initVideo();
        initRxBus();
    }

    /**
     * 判断当前是否登录
     */
    public void checkLoginState() {
        // Any non-empty stored token counts as logged in; a missing token falls back to "" and
        // gives false.
        if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "SPUTILS_TOKEN", ""))) {
            isLoginState = false;
        } else {
            isLoginState = true;
        }
    }

    private void initVideo() {
        binding.detailPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.detailPlayer.getBackButton().setVisibility(View.GONE);
        // The rotation helper starts disabled and is switched on in onPrepared, so rotation
        // handling begins only once the video is ready to play.
        if (SPUtils.getBoolean(getContext(), "UserAgreement", false)) {
            orientationUtils = new OrientationUtils(getActivity(), binding.detailPlayer);
            orientationUtils.setEnable(false);
        }
        //设置播放配置参数
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)//全屏动画
                .setNeedLockFull(true)//是否需要全屏锁定屏幕功能
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle("教学视频")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(true);
                        }
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // Locking the fullscreen player turns rotation handling off, and unlocking turns it
            // back on.
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(binding.detailPlayer);
        //设置全屏按键功能
        binding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orientationUtils != null) {
                    orientationUtils.resolveByClick();
                }
                //隐藏actionbar和statusbar
                binding.detailPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });
        // Closing pauses playback and hides the player container; tapping the VIDEO entry shows it
        // again and restarts playback.
        binding.ivVideoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.detailPlayer.getCurrentPlayer().onVideoPause();
                binding.rlDetailPlayer.setVisibility(View.GONE);
            }
        });
    }

    private void initClick() {
        desktopSkillAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The entry's type code, not its position, selects the action, so reordering the
                // list in initSkillData keeps each destination.
                int type = ((DesktopSkillBean) desktopSkillAdapter.getData().get(position)).getType();
                switch (type) {
                    case VIDEO:
                        // Playback starts only while the container is hidden, so a second tap
                        // while the player is showing does not restart the video.
                        if (binding.rlDetailPlayer.getVisibility() == View.GONE) {
                            binding.rlDetailPlayer.setVisibility(View.VISIBLE);
                            binding.detailPlayer.startPlayLogic();
                        }
                        break;
                    case TECHNIQUE://云桌面技巧
                        WebViewActivity.goWebViewActivity(getContext(), "https://mp.weixin.qq.com/s/DiVoM7OZWsavQFfXV3Zntw", "云桌面技巧");
                        break;
                    case USE_CASE:
                        Intent intent = new Intent(getContext(), DesktopUseCaseActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case HELP://Q&A
                        // Of the four entries, only HELP asks for login first.
                        if (!isLoginState) {
                            goLogin();
                        } else
                            WebViewActivity.goWebViewActivity(getContext(), "https://support.qq.com/product/314375", "帮助", "tx_txc");
                        break;
                }
            }
        });
        //抢购
        desktopSnapUpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the purchase screen with the item's product type id under "PRODUCT_ID",
                // the same key the recommended-package click uses.
                long productTypeId = ((ProductTypeAreaBean.SnapUpListBean) desktopSnapUpAdapter.getData().get(position)).getProductTypeId();
                Intent intent = new Intent(getContext(), ProductPurchaseActivity.class);
                intent.putExtra("PRODUCT_ID", productTypeId);
                getContext().startActivity(intent);
            }
        });

        // Retry button on the load-failed layout; it shows the loading layer again and repeats
        // both requests.
        binding.llNetworkLoadFailed.getTvRefresh().setOnClickListener(v -> {
            showProgress();
            freshData();
        });
    }

    /***
     * <p>请求banner和产品专区数据</p>
     */
    public void freshData() {
        // Does nothing while presenter is null. Both flags are reset so the loading layer waits
        // for the new pair of answers, not for answers left from an earlier round. The banner
        // request takes 3 on tablets and 2 otherwise.
        if (presenter != null) {
            playMageSuc = false;
            productTypeAreaSuc = false;
            if (Utils.isPad(getContext())) {
                presenter.getPlayMageList(3);
            } else {
                presenter.getPlayMageList(2);
            }

            long region_id = UserInforUtils.getRegionId(getActivity());
            // A stored region id of 0 is replaced by 1 before the request; for example, 0 requests
            // region 1, while 5 is requested as is.
            if (region_id == 0) {
                region_id = 1;
            }
            presenter.getProductTypeAreaList(region_id);
        }
    }

    private void goLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }


    private void initRxBus() {
        // Subscribes with this fragment passed in as the owner. Only events of type 3001 act,
        // pausing the video on the UI thread. The activity is null while the fragment is detached,
        // so the handler returns early in that case.
        RxBus2.getInstance().toObservable(this, HomePageEvent.class).subscribe(videoEvent -> {
            if (videoEvent.getEventType() == 3001) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    stopVideoPlay();
                });
            }
        });
    }

    @Override
    public HomePageModel createModel() {
        return new HomePageModelImp();
    }

    @Override
    public HomePagePresenterImp createPresenter() {
        return new HomePagePresenterImp();
    }

    @Override
    public void showToast(String msg) {
        // Apart from the toast, this shows the load-failed layout with its retry button;
        // successData hides it again.
        Utils.ToastUtils(msg);
        if (binding.llNetworkLoadFailed.getVisibility() == View.GONE) {
            binding.llNetworkLoadFailed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        // The loading layer goes away 500 ms later, while the pull-to-refresh indicator is stopped
        // straight away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingLayer(false);
            }
        }, 500);
        if (binding.smartrefreshlayout.isRefreshing()) {
            binding.smartrefreshlayout.finishRefresh();
        }
    }

    @Override
    public void showLoadFailMsg(Throwable type) {
        // Only shows the message, unlike showToast, which also reveals the load-failed layout.
        Utils.ToastUtils(type.getMessage());
    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    @Override
    public void getPlayMageList(List<PlayMageBean> msg) {
        // Counts as received even when the list is null or empty; in that case the banner keeps
        // the pages it already had.
        playMageSuc = true;
        if (msg != null && msg.size() > 0) {
            binding.bannerView.setIndicatorStyle(4)
                    .setIndicatorSliderGap(BannerUtils.dp2px(4))
                    .setIndicatorSlideMode(4)
                    .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_4))//指示器的高度
                    .setIndicatorSliderColor(getContext().getResources().getColor(R.color.c_efefef), getContext().getResources().getColor(R.color.c_efefef))
                    .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_12))
                    .refreshData(msg);
        }
        successData();
    }

    @Override
    public void getProductTypeAreaList(ProductTypeAreaBean typeAreaBean) {
        // A null bean still counts as received, but it leaves both product sections as they were.
        productTypeAreaSuc = true;
        if (typeAreaBean != null) {
            List<ProductTypeAreaBean.RecommendListBean> recommendList = typeAreaBean.getRecommendList();
            if (recommendList != null && recommendList.size() > 0) {
                // Created on the first non-empty recommended list, so the row's layout manager and
                // click listener are set up only once.
                if (recommendPackageAdapter == null) {
                    initRecommendPackageAdapter();
                }
                // The title row and the list are always shown or hidden together, both here and
                // for the snap-up section.
                if (binding.recRecommend.getVisibility() == View.GONE) {
                    binding.llRecommendTitle.setVisibility(View.VISIBLE);
                    binding.recRecommend.setVisibility(View.VISIBLE);
                }
                recommendPackageAdapter.setList(recommendList);
            } else {
                binding.llRecommendTitle.setVisibility(View.GONE);
                binding.recRecommend.setVisibility(View.GONE);
            }

            List<ProductTypeAreaBean.SnapUpListBean> snapUpList = typeAreaBean.getSnapUpList();
            if (snapUpList != null && snapUpList.size() > 0) {
                if (binding.recSnapUp.getVisibility() == View.GONE) {
                    binding.llSnapUpTitle.setVisibility(View.VISIBLE);
                    binding.recSnapUp.setVisibility(View.VISIBLE);
                }
                desktopSnapUpAdapter.setList(snapUpList);
            } else {
                binding.llSnapUpTitle.setVisibility(View.GONE);
                binding.recSnapUp.setVisibility(View.GONE);
            }
        }
        successData();
    }

    @Override
    public void getRealNameToken(RealNameTokenBean realNameTokenBean) {
        // A null token answer opens nothing.
        if (realNameTokenBean != null) {
            String token = realNameTokenBean.getToken();
            // The token is appended as a query parameter to the base URL from
            // Api.IsCalneBex().
            String realNamePath = Api.IsCalneBex() + "authenticate?token=" + token;

            final Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(realNamePath); // realNamePath为需要跳转的地址
            intent.setData(uri);
            // resolveActivity is null when no app handles a VIEW intent for this URI; checking
            // first avoids an exception from startActivity and shows a toast instead.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                //这里面的"请选择浏览器"会在打开前显示Android的选择，可以自己选择想要的一个浏览器
                getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Utils.ToastUtils("链接错误或无浏览器");
            }
        }
    }

    private void initRecommendPackageAdapter() {
        // Each image is half of the screen width less dp_47, using integer division: a 1080 px
        // screen with dp_47 at 141 px gives (1080 - 141) / 2 = 469 px.
        int imgWidth = (ScreenUtils.getScreenWidth(getContext()) - (int) getContext().getResources().getDimension(R.dimen.dp_47)) / 2;
        recommendPackageAdapter = new RecommendPackageAdapter(R.layout.item_recommend_package, imgWidth, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recRecommend.setLayoutManager(linearLayoutManager);
        binding.recRecommend.setAdapter(recommendPackageAdapter);
        recommendPackageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An analytics event carrying the package name is logged before the purchase
                // screen opens with the item's product type id.
                ProductTypeAreaBean.RecommendListBean item = recommendPackageAdapter.getItem(position);
                Map<String, String> map = new HashMap<>();
                map.put("Name", item.getName());
                MobclickAgent.onEvent(getContext(), "QJ_event_click_newcomerarea", map);
                long productTypeId = item.getProductTypeId();
                Intent intent = new Intent(getContext(), ProductPurchaseActivity.class);
                intent.putExtra("PRODUCT_ID", productTypeId);
                getContext().startActivity(intent);
            }
        });
    }

    public void successData() {
        // Any successful answer hides the failure layout, but the loading layer stays until both
        // flags are true.
        if (binding.llNetworkLoadFailed.getVisibility() == View.VISIBLE) {
            binding.llNetworkLoadFailed.setVisibility(View.GONE);
        }
        if (playMageSuc && productTypeAreaSuc) {
            hideProgress();
        }
    }

    private void stopVideoPlay() {
        // Pauses only while the fragment is not marked visible to the user; binding is checked
        // because the event can arrive when no view exists.
        if (!getUserVisibleHint()) {
            if (binding != null && binding.detailPlayer.isInPlayingState()) {
                binding.detailPlayer.getCurrentPlayer().onVideoPause();
            }
        }
    }

    public void scrollTop() {
        // Smooth-scrolls the page's scroll view back to the top.
        binding.homeNestedScroll.smoothScrollTo(0, 0);
    }

    @Override
    public void onPause() {
        // The video is paused before the superclass handles the pause, so sound stops when the
        // fragment leaves the screen.
        if (binding.detailPlayer.isInPlayingState()) {
            binding.detailPlayer.getCurrentPlayer().onVideoPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player if it is still playing, then unregisters the rotation listener and
        // drops the helper so the null checks elsewhere skip it.
        if (binding.detailPlayer.isInPlayingState()) {
            binding.detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
    }


    @Override
    public LifecycleOwner createLifecycle() {
        // The fragment serves as both the lifecycle owner and the view that the base class hands
        // to the presenter.
        return this;
    }

    @Override
    public HomePageView createView() {
        return this;
    }
}
