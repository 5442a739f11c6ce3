/*
 * Builds server URLs by prefixing fixed paths with the portal URL of the Domain supplied by the
 * area service, which is looked up through ARouter. Each builder calls getDomain() up to twice,
 * and each call is a fresh router lookup. When no domain is available, most builders return the
 * bare relative path, but the avatar builder returns an empty string.
 */
package com.valrivel.lib_base.constant;

import com.valrivel.lib_base.bean.Domain;

import app.core.base.router.service.AreaService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 图片资源url
 *
 *
 */
public class ImageUrlProvideConstant {
    /**
     * 获取app下载图片绝对路径url
     * @return
     */
    public static String getBaseDownUrl(){
        // Five positional placeholders, filled later with String.format.
        return (getDomain() == null ? "":getDomain().getPortal_url())+"/appnass/v1/appdownload/%1$s/%2$s/%3$s/%4$s?sign=%5$s";
    }

    /**
     * 获取app图片绝对路径url
     * @return
     */
    public static String getBaseImageUrl(){
        return (getDomain() == null ? "":getDomain().getPortal_url())+"/appnass/v1/appshow/";
    }
    /**
     * 上传文件绝对路径url
     * @return
     */
    public static String getBaseUploadFileUrl(){
        return (getDomain() == null ? "":getDomain().getPortal_url())+"/appnass/v1/appupload";
    }

    /**
     * 加载头像url, 指定大小 50,100,200
     */
    public static String getBaseAvaTarUrl(String id,int size){
        // For id "u1" and size 100 this gives portal + "/gw/ucsapi/head_photo/user/u1/100?t=" +
        // the minute count. The whole result is "" when there is no domain.
        return getDomain() == null ? "" : getDomain().getPortal_url() + "/gw/ucsapi/head_photo/user/" +
                id + "/"+size+"?t="+getRandomTime();
    }
    /**
     * 头像尺寸
     */
    public static final int DEFAULT_AVATAR_SIZE_50 = 50;
    public static final int DEFAULT_AVATAR_SIZE_100 = 100;
    public static final int DEFAULT_AVATAR_SIZE_200 = 200;
    /**
     * 每1分钟变化一次的时间值
     * @return
     */
    public static long getRandomTime(){
        // 10*6*1000 is 60000 ms, so this is whole minutes since the epoch, and the avatar URL's
        // query value changes once per minute.
        return System.currentTimeMillis()/(10*6*1000);
    }

    /**
     * 获取服务器域名
     * @return
     */
    public static Domain getDomain() {
        // Returns null if the router finds no service or the service has no domain.
        AreaService areaService = (AreaService) ARouter.getInstance().build("/router_module_area/service_area").navigation();
        if (areaService!=null&&areaService.getDomain() != null) {
            return areaService.getDomain();
        }
        return null;
    }
}
