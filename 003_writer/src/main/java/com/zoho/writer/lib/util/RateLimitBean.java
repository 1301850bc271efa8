/*
 * Holds one set of daily and monthly usage limits plus a reset time, built from arguments, from a
 * JSON object, or left at field defaults. The JSON constructor reads the same snake_case keys that
 * getJSON writes, so a bean written by getJSON and read back keeps all five values.
 */
package com.zoho.writer.lib.util;

import org.json.JSONObject;

public class RateLimitBean
{
    /**
     * The daily total defaults to 10 and the other four values default to -1. These defaults
     * survive whenever a constructor or setter does not replace them.
     */
    private int totalDailyLimit = 10;
    private int totalMonthlyLimit = -1;
    private int remainingDailyLimit = -1;
    private int remainingMonthlyLimit = -1;
    private long resetTime = -1;
    
    /**
     * Arguments come as daily total, daily remaining, monthly total, monthly remaining and reset
     * time. This differs from the field declaration order, so callers must follow this order.
     */
    public RateLimitBean(int totalDailyLimit, int remainingDailyLimit, int totalMonthlyLimit, int remainingMonthlyLimit, long resetTime)
    {
        this.totalDailyLimit = totalDailyLimit;
        this.remainingDailyLimit = remainingDailyLimit;
        this.totalMonthlyLimit = totalMonthlyLimit;
        this.remainingMonthlyLimit = remainingMonthlyLimit;
        this.resetTime = resetTime;
    }
    
    public RateLimitBean(JSONObject rateLimitData)
    {
        // Each key is checked with has() before optInt, because optInt returns 0 for a missing
        // key. For example, {"remaining_daily_limit":3} yields daily total 10, daily remaining 3
        // and -1 for the rest.
        if(rateLimitData.has("total_daily_limit")){ this.totalDailyLimit = rateLimitData.optInt("total_daily_limit"); }
        if(rateLimitData.has("remaining_daily_limit")){ this.remainingDailyLimit = rateLimitData.optInt("remaining_daily_limit"); }
        if(rateLimitData.has("total_monthly_limit")){ this.totalMonthlyLimit = rateLimitData.optInt("total_monthly_limit"); }
        if(rateLimitData.has("remaining_monthly_limit")){ this.remainingMonthlyLimit = rateLimitData.optInt("remaining_monthly_limit"); }
        if(rateLimitData.has("reset_time")){ this.resetTime = rateLimitData.optLong("reset_time"); }
    }
    
    /**
     * Leaves every field at its declared default.
     */
    public RateLimitBean() {}

    
    public void setTotalDailyLimit(int dailyLimit)
    {
        this.totalDailyLimit = dailyLimit;
    }
    
    public int getTotalDailyLimit()
    {
        return this.totalDailyLimit;
    }
    
    public void setTotalMonthlyLimit(int monthlyLimit)
    {
        this.totalMonthlyLimit = monthlyLimit;
    }
    
    public int getTotalMonthlyLimit()
    {
        return this.totalMonthlyLimit;
    }
    
    public void setRemainingDailyLimit(int remainingLimit)
    {
        this.remainingDailyLimit = remainingLimit;
    }
    
    public int getRemainingDailyLimit()
    {
        return this.remainingDailyLimit;
    }
    
    public void setRemainingMonthlyLimit(int remainingLimit)
    {
        this.remainingMonthlyLimit = remainingLimit;
    }
    
    public int getRemainingMonthlyLimit()
    {
        return this.remainingMonthlyLimit;
    }
    
    public void setResetTime(long resetTime)
    {
        this.resetTime = resetTime;
    }
    
    public long getResetTime()
    {
        return this.resetTime;
    }
    
    public JSONObject getJSON()
    {
        // All five keys are always written, including values still at their defaults.
        JSONObject response = new JSONObject();
        
        response.put("total_daily_limit", this.totalDailyLimit);
        response.put("remaining_daily_limit", this.remainingDailyLimit);
        response.put("total_monthly_limit", this.totalMonthlyLimit);
        response.put("remaining_monthly_limit", this.remainingMonthlyLimit);
        response.put("reset_time", this.resetTime);
        
        return response;
    }
}
