package com.calnebex.bean;

/**
 * 日志上传
 */
public class LogUploadBean extends UploadBaseBean {

}
