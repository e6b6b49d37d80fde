package com.calnebex.bean;

public class UserInviteQuery {
}
