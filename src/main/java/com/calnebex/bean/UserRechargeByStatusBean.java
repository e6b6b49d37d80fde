package com.calnebex.bean;

public class UserRechargeByStatusBean {
}
