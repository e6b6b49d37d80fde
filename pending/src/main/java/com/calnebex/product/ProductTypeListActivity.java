/*
 * Screen that lists the products available in the user's region, grouped under section headers.
 * initUI wires the back button, the title and an empty adapter, and initData asks the presenter
 * for the list when a region id is stored. The presenter calls back getProductTypeList, which
 * flattens the standard and custom groups into header and entry rows. Tapping an entry opens
 * ProductPurchaseActivity with that product's id. Failures and empty results leave the adapter
 * showing the no-data layout.
 */
package com.calnebex.product;

import android.os.Bundle;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calnebex.R;
import com.calnebex.adapter.ProductTypeAdapter;
import com.calnebex.bean.ProductObjectBean;
import com.calnebex.bean.ProductTypeListBean;
import com.calnebex.databinding.ActivityProductTypeListBinding;
import com.calnebex.product.purchase.ProductPurchaseActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeListActivity extends BaseActivity<ProductTypeListModel, ProductTypeListView, ProductTypeListPresenter> implements ProductTypeListView {

    /**
     * Assigned in getLayoutId; initUI reads it, so getLayoutId must have run first.
     */
    private ActivityProductTypeListBinding binding;
    /**
     * Created in initUI; every presenter callback writes into it, so results must not arrive
     * before initUI has run.
     */
    private ProductTypeAdapter productTypeAdapter;

    @Override
    public View getLayoutId() {
        binding = ActivityProductTypeListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // -1 is the value treated as "no region"; in that case no request is made and the loading
        // layer is never shown, so no hideProgress is needed.
        long regionId = UserInforUtils.getRegionId(this);
        if (presenter != null && regionId != -1) {
            showProgress();
            presenter.getProductTypeList(regionId);
        }

    }


    @Override
    public void initUI(Bundle savedInstanceState) {
        // The back button and title live in the included header layout, so they are looked up
        // inside it rather than through the binding.
        View product_type_list_head = binding.getRoot().findViewById(R.id.product_type_list_head);
        View viewById = product_type_list_head.findViewById(R.id.img_head_back);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView head_title = product_type_list_head.findViewById(R.id.head_title);
        head_title.setText("产品类型");

        productTypeAdapter = new ProductTypeAdapter(new ArrayList<>());
        binding.recProductList.setLayoutManager(new LinearLayoutManager(this));
        binding.recProductList.setAdapter(productTypeAdapter);

        productTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's full data, header rows included, so it matches
                // the list built in getProductTypeList.
                ProductTypeMultiItem multiItem = productTypeAdapter.getData().get(position);

                int itemType = multiItem.getItemType();
                // 1: product entry, 2: section title
                if (itemType == 1) {

                    ProductTypeListBean.ProductsBean productSubVoBean = multiItem.getProductSubVoBean();
                    // Header rows are built with the title constructor and carry no bean, so this
                    // guards against a null bean.
                    if (productSubVoBean != null) {
                        long id = productSubVoBean.getId();

                        Intent intent = new Intent(ProductTypeListActivity.this, ProductPurchaseActivity.class);
                        // The purchase screen receives the product id as a long under the key
                        // PRODUCT_ID.
                        intent.putExtra("PRODUCT_ID", id);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * The body is empty, so a findProductById result has no effect on this screen.
     */
    @Override
    public void findProductById(ProductObjectBean productObjectBean) {
    }

    @Override
    public void getProductTypeList(ProductTypeListBean productTypeListBean) {

        // A group only gets a header when it has entries. For example, 2 standard products and 1
        // custom product give 5 rows: header "普通产品", two entries, header "定制产品", one entry.
        if (productTypeListBean != null) {
            List<ProductTypeListBean.ProductsBean> standardProducts = productTypeListBean.getStandardProducts();
            List<ProductTypeListBean.ProductsBean> customizeProducts = productTypeListBean.getCustomizeProducts();

            List<ProductTypeMultiItem> list = new ArrayList<>();
            if (standardProducts != null && standardProducts.size() > 0) {
                list.add(new ProductTypeMultiItem(2, "普通产品"));
                for (ProductTypeListBean.ProductsBean bean : standardProducts) {
                    list.add(new ProductTypeMultiItem(1, bean));
                }
            }

            if (customizeProducts != null && customizeProducts.size() > 0) {
                list.add(new ProductTypeMultiItem(2, "定制产品"));
                for (ProductTypeListBean.ProductsBean bean : customizeProducts) {
                    list.add(new ProductTypeMultiItem(1, bean));
                }
            }

            // setList replaces the whole adapter content, so a repeated request does not append
            // duplicates.
            productTypeAdapter.setList(list);
        }

        // Runs after every result, including a non-empty one; BaseQuickAdapter only displays the
        // empty view while its data list is empty.
        setAdapterEmptyView();
    }

    @Override
    public void getProductError(String msg) {
        // The message is ignored here; the presenter shows the server message separately as a
        // toast.
        setAdapterEmptyView();
    }

    //列表为空时，设置空页面
    private void setAdapterEmptyView() {
        // A fresh no-data layout is inflated on each call, and it is inflated without a parent
        // view group.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_product_type_list_no_data, null);
        productTypeAdapter.setEmptyView(emptyView);
    }


    @Override
    public ProductTypeListModel createModel() {
        return new ProductTypeListModelImp();
    }

    @Override
    public ProductTypeListPresenter createPresenter() {
        return new ProductTypeListPresenter();
    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        // Besides passing the error to ErrorCodeUtils, this installs the empty view so a failed
        // load does not leave a blank list.
        ErrorCodeUtils.getErrorCodeUtils(t);
        setAdapterEmptyView();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity itself is the lifecycle owner whose ON_DESTROY ends the presenter's
        // AutoDispose chains.
        return this;
    }

    @Override
    public ProductTypeListView createView() {
        return this;
    }
}
