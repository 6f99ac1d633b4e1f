/*
 * Comment record filled by Gson; productId ties it to its product.
 */
package com.velnozo.live.entity;

public class Comment {
    public int id;
    public int productId;
    public String content;
}
