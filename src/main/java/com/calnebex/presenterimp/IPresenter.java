package com.calnebex.presenterimp;

/**
 * Single-method presenter contract; callers pass the URL to load.
 */
public interface IPresenter {
    //presenter 基类
    //尝试加载数据
    void loadData(String url);

}
