/*
 * Empty marker interface that MediaController implements; it declares no methods.
 */
package com.teltemex.playerhd;

public interface MediaControl {}
