/*
 * Holds process-wide UI and session state in memory, reached through one lazily created instance
 * from getInstance. One screen sets a flag, such as a new-message, post-created or home-entrance
 * marker, and another screen reads it later, so this object is the shared channel between them.
 * Values last only as long as the process and start out false, null, zero or empty. Two maps cache
 * per-seller data keyed by the seller user name. Fields are plain and unsynchronized.
 */
package com.lordero.galaxy.gucci.util;

import java.util.HashMap;
import java.util.Map;

public class GlobalDataUtil {

    /**
     * Written through markAppStartedByPushNotification rather than a setter, and false until a
     * launch path marks it.
     */
    private boolean appStartedByPushNotification;
    private boolean hasNewMessage;
    private boolean hasNewWishList;
    private boolean postCreated;
    private boolean specialTopicCreated;
    private boolean homeHotEntrance;
    private boolean homeDiscountEntrance;
    private boolean homeNewEntrance;
    private boolean searchModeActive;
    private boolean wantBuyActive;
    private boolean desireWishListActive;
    private boolean authInfoShowing;
    private boolean signInExpected;
    private String searchTypeToGoodsMock;
    private String latestOrderNo;
    /**
     * Seller type per seller user name, filled by addSellerTypeAndSellerUserName; adding the same
     * name again replaces the earlier type.
     */
    private Map<String, Integer> sellerNameTypeHashMap = new HashMap<>();
    /**
     * Avatar image address per seller user name, filled by addSellerTypeAndSellerAvatar and read
     * by getSellerAvatarBySellerUserName; a repeated name overwrites the earlier address.
     */
    private Map<String, String> sellerNameAvatarHashMap = new HashMap<>();
    /**
     * Starts at 0, so readers see tab id 0 until setCurrentTabId is first called.
     */
    private int currentTabId = 0;

    /**
     * Private, so the instance created in SingletonHolder is the only one.
     */
    private GlobalDataUtil() {
    }

    /**
     * The first call loads SingletonHolder, whose static initializer creates the instance. The JVM
     * initializes a class once, so concurrent first calls still get the same object.
     */
    public static GlobalDataUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getSearchTypeToGoodsMock() {
        return searchTypeToGoodsMock;
    }

    public void setSearchTypeToGoodsMock(String searchTypeToGoodsMock) {
        this.searchTypeToGoodsMock = searchTypeToGoodsMock;
    }

    public boolean hasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public boolean isHasNewWishList() {
        return hasNewWishList;
    }

    public void setHasNewWishList(boolean hasNewWishList) {
        this.hasNewWishList = hasNewWishList;
    }

    public int getCurrentTabId() {
        return currentTabId;
    }

    public void setCurrentTabId(int currentTabId) {
        this.currentTabId = currentTabId;
    }

    public void markAppStartedByPushNotification(boolean isStartedByPush) {
        appStartedByPushNotification = isStartedByPush;
    }

    public boolean isAppStartedByPushNotification() {
        return appStartedByPushNotification;
    }

    public boolean isPostCreated() {
        return postCreated;
    }

    public void setPostCreated(boolean postCreated) {
        this.postCreated = postCreated;
    }

    public boolean isSpecialTopicCreated() {
        return specialTopicCreated;
    }

    public void setSpecialTopicCreated(boolean specialTopicCreated) {
        this.specialTopicCreated = specialTopicCreated;
    }

    public boolean isHomeHotEntrance() {
        return homeHotEntrance;
    }

    public void setHomeHotEntrance(boolean homeHotEntrance) {
        this.homeHotEntrance = homeHotEntrance;
    }

    public boolean isHomeDiscountEntrance() {
        return homeDiscountEntrance;
    }

    public void setHomeDiscountEntrance(boolean homeDiscountEntrance) {
        this.homeDiscountEntrance = homeDiscountEntrance;
    }

    public boolean isHomeNewEntrance() {
        return homeNewEntrance;
    }

    public void setHomeNewEntrance(boolean homeNewEntrance) {
        this.homeNewEntrance = homeNewEntrance;
    }

    public boolean isSearchModeActive() {
        return searchModeActive;
    }

    public void setSearchModeActive(boolean searchModeActive) {
        this.searchModeActive = searchModeActive;
    }

    public boolean isWantBuyActive() {
        return wantBuyActive;
    }

    public void setWantBuyActive(boolean wantBuyActive) {
        this.wantBuyActive = wantBuyActive;
    }

    public boolean isDesireWishListActive() {
        return desireWishListActive;
    }

    public void setDesireWishListActive(boolean desireWishListActive) {
        this.desireWishListActive = desireWishListActive;
    }

    public String getLatestOrderNo() {
        return latestOrderNo;
    }

    public void setLatestOrderNo(String latestOrderNo) {
        this.latestOrderNo = latestOrderNo;
    }

    public boolean isAuthInfoShowing() {
        return authInfoShowing;
    }

    public void setAuthInfoShowing(boolean authInfoShowing) {
        this.authInfoShowing = authInfoShowing;
    }

    /**
     * Returns null when no avatar was added for the name, so callers must handle a missing avatar.
     */
    public String getSellerAvatarBySellerUserName(String oFashionUserName){
        return sellerNameAvatarHashMap.get(oFashionUserName);
    }

    public void addSellerTypeAndSellerUserName(String oFashionUserName, int sellerType) {
        sellerNameTypeHashMap.put(oFashionUserName, sellerType);
    }

    public void addSellerTypeAndSellerAvatar(String oFashionUserName, String imageUrl) {
        sellerNameAvatarHashMap.put(oFashionUserName, imageUrl);
    }

    /**
     * signInExpected() reads back the last value given here.
     */
    public void markSignExpected(boolean isSignInExpected) {
        signInExpected = isSignInExpected;
    }

    public boolean signInExpected() {
        return signInExpected;
    }

    /**
     * The nested holder delays construction until getInstance first touches it.
     */
    private static class SingletonHolder {
        private static final GlobalDataUtil INSTANCE = new GlobalDataUtil();
    }
}
