/*
 * Models a paged video list reply: code, msg and total as strings, plus a list of RowsDTO rows.
 * Each row carries one video's text, media links, counters, flags, ad, category and price fields,
 * and five params slots. Every member is a plain field with a getter and setter and no validation,
 * so whatever is set is returned unchanged. RowsDTO also has a public dbId and two constructors:
 * one empty, and one that fills seven fields. Numeric values are boxed Integer, so an absent value
 * stays null rather than 0.
 */
package com.mirilin.fog.bean;

import java.util.List;

/**
 * 视频列表返回；RowsDTO 也是 Room 表 entity 的一行
 */
public class VideoOneTypeResponse {
    private String code;
    private String msg;
    /**
     * total is kept as a String, not a number; callers that need a count must parse it and handle
     * null or non-numeric text.
     */
    private String total;
    /**
     * Null until set; getRows returns this same reference, and no empty list is ever put in its
     * place.
     */
    private List<RowsDTO> rows;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getRows.
     */
    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }


    /**
     * Row of one video; all fields start null except dbId, which starts at 0.
     */
    public static class RowsDTO {
        /**
         * Boxed, so a missing id can be told apart from 0; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer videoId;
        private String userId;
        private String title;
        private String keywords;
        private String description;
        private String coverImage;
        private String link;
        private String sourceLink;
        private String tags;
        /**
         * The counters from here through useNum are Integer as well; reading one into an int when
         * it was never set throws NullPointerException.
         */
        private Integer upVote;
        private Integer shareNum;
        private Integer hit;
        private Integer replyNum;
        private Integer favourite;
        private Integer useNum;
        /**
         * The flag fields differ in type: four are Integer and extFlag is a String, so each must
         * be compared as its own type.
         */
        private Integer shareFlag;
        private Integer freeFlag;
        private String userName;
        private String avatar;
        private Integer collectionFlag;
        private String adId;
        private Integer adFlag;
        private String adType;
        private String categoryId;
        private String categoryName;
        private String duration;
        private Integer sort;
        private String author;
        /**
         * status is a free String; no set of allowed values is checked.
         */
        private String status;
        private String priceTags;
        private String priceCode;
        private String extFlag;
        /**
         * params1 to params5 are String slots with no meaning given here.
         */
        private String params1;
        private String params2;
        private String params3;
        private String params4;
        private String params5;

        /**
         * Getters return the stored value as is; none falls back to a default.
         */
        public Integer getVideoId() {
            return videoId;
        }

        public void setVideoId(Integer videoId) {
            this.videoId = videoId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * title is null for rows built with the empty constructor until a setter fills it.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        /**
         * link and sourceLink are stored separately; nothing here derives one from the other.
         */
        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getSourceLink() {
            return sourceLink;
        }

        public void setSourceLink(String sourceLink) {
            this.sourceLink = sourceLink;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        /**
         * Returns null when upVote was never set, and an auto-unboxing use such as int n =
         * getUpVote() then throws.
         */
        public Integer getUpVote() {
            return upVote;
        }

        public void setUpVote(Integer upVote) {
            this.upVote = upVote;
        }

        public Integer getShareNum() {
            return shareNum;
        }

        public void setShareNum(Integer shareNum) {
            this.shareNum = shareNum;
        }

        public Integer getHit() {
            return hit;
        }

        public void setHit(Integer hit) {
            this.hit = hit;
        }

        public Integer getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(Integer replyNum) {
            this.replyNum = replyNum;
        }

        public Integer getFavourite() {
            return favourite;
        }

        public void setFavourite(Integer favourite) {
            this.favourite = favourite;
        }

        public Integer getUseNum() {
            return useNum;
        }

        public void setUseNum(Integer useNum) {
            this.useNum = useNum;
        }

        public Integer getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(Integer shareFlag) {
            this.shareFlag = shareFlag;
        }

        public Integer getFreeFlag() {
            return freeFlag;
        }

        public void setFreeFlag(Integer freeFlag) {
            this.freeFlag = freeFlag;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Integer getCollectionFlag() {
            return collectionFlag;
        }

        public void setCollectionFlag(Integer collectionFlag) {
            this.collectionFlag = collectionFlag;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public Integer getAdFlag() {
            return adFlag;
        }

        public void setAdFlag(Integer adFlag) {
            this.adFlag = adFlag;
        }

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * sort is nullable, so any comparator over rows must handle null before comparing values.
         */
        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPriceTags() {
            return priceTags;
        }

        public void setPriceTags(String priceTags) {
            this.priceTags = priceTags;
        }

        public String getPriceCode() {
            return priceCode;
        }

        public void setPriceCode(String priceCode) {
            this.priceCode = priceCode;
        }

        public String getExtFlag() {
            return extFlag;
        }

        public void setExtFlag(String extFlag) {
            this.extFlag = extFlag;
        }

        public String getParams1() {
            return params1;
        }

        public void setParams1(String params1) {
            this.params1 = params1;
        }

        public String getParams2() {
            return params2;
        }

        public void setParams2(String params2) {
            this.params2 = params2;
        }

        public String getParams3() {
            return params3;
        }

        public void setParams3(String params3) {
            this.params3 = params3;
        }

        public String getParams4() {
            return params4;
        }

        public void setParams4(String params4) {
            this.params4 = params4;
        }

        /**
         * Like the other params getters, this returns null until set.
         */
        public String getParams5() {
            return params5;
        }

        public void setParams5(String params5) {
            this.params5 = params5;
        }

        /** Room's key; 0 lets SQLite assign the next rowid. */
        public int dbId;

        /**
         * No-argument form: every field stays null and dbId stays 0.
         */
        public RowsDTO() {
        }

        /**
         * Fills videoId, title, coverImage, link, sourceLink, duration and author; every other
         * field stays null and dbId stays 0.
         */
        public RowsDTO(Integer videoId, String title, String coverImage, String link, String sourceLink, String duration, String author) {
            this.videoId = videoId;
            this.title = title;
            this.coverImage = coverImage;
            this.link = link;
            this.sourceLink = sourceLink;
            this.duration = duration;
            this.author = author;
        }

    }

}
