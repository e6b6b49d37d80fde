/*
 * Empty model created by ServerDetailsActivity.createModel; it holds no state.
 */
package com.calnebex.computer.serverdetails;

public class ServerDetailsModelImp implements ServerDetailsModel {

}
