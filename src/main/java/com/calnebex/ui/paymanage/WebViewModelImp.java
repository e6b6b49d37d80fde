/*
 * Empty model implementation, so the web page screen makes no data calls.
 */
package com.calnebex.ui.paymanage;

public class WebViewModelImp implements WebViewModel {
}
