package com.calnebex.bean;

public class InvitedUserListBean {
}
