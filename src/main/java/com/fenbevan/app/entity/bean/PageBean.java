package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 分页数据。new 出来的是第一页之前的状态：pageNum 为 0，hasNextPage() 为 true，nextPage() 为 1。
 * 服务器返回的 JSON 由 Gson 填入 pageNum(当前页)、pages(总页数)、total(总条数)和 result(本页数据)。
 */
public class PageBean<T> {

    private int pageNum;//当前页
    private int pages = 1;//总页数
    private int total;//总条数
    private List<T> result;//本页数据

    public PageBean() {
    }

    public boolean hasNextPage() {
        return pageNum < pages;
    }

    public Integer nextPage() {
        return pageNum + 1;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getResult() {
        return result;
    }
}
