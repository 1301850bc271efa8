/*
 * Describes a job, built by chaining. A constructor fixes zId and, optionally, the job id, job
 * type or zuid; setters that return this add the zuid, schedule time, SKU hit counts, output
 * mappings and JSON info. Unset fields keep -1, 0 or null. Getters return the live maps and JSON
 * object, so edits made through them change the job.
 */
package com.zoho.writer.lib.interfaces.sku;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZWSkuJob {

  private long zId = -1;
  private long zuid = -1;
  private long jobId = -1;
  private int jobType = 0;
  private long scheduleTime = -1;
  private long associatedZid = -1;
  private JSONObject additionalInfo = null;
  /**
   * Keyed by SKU id, so calling addSkuJob again for the same id replaces its hit count rather than
   * adding to it.
   */
  private Map<Long, Integer> skuMap = new HashMap<Long, Integer>();
  /**
   * Keyed by output type, so each output type maps to one SKU id and a later mapping overwrites an
   * earlier one.
   */
  private Map<Long,Long> outputMapping = new HashMap<Long,Long>();
  
  public long getZuid() {
    return zuid;
  }

  public long getZid() {
    return zId;
  }
  
  public long getJobId()
  {
    return jobId;
  }
  
  public int getJobType()
  {
    return this.jobType;
  }
  
  /**
   * Unlike most setters here, this returns void, so it cannot be placed in a chain.
   */
  public void setJobType(int jobType)
  {
    this.jobType = jobType;
  }

  public long getAssociatedZid() {
    return associatedZid;
  }

  public void setAssociatedZid(long writerAutomationZid) {
    this.associatedZid = writerAutomationZid;
  }
  
  public long getScheduleTime()
  {
    return this.scheduleTime;
  }
  
  public ZWSkuJob setScheduleTime(long time)
  {
    this.scheduleTime = time;
    return this;
  }
  
  public Map<Long,Integer> getSkuMap()
  {
    return this.skuMap;
  }
  
  public Map<Long,Long> getSkuOutputMap()
  {
    return this.outputMapping;
  }
  
  public ZWSkuJob setZuid(long zuid)
  {
    this.zuid = zuid;
    return this;
  }
  
  public ZWSkuJob addSkuJob(long skuId,int numberOfHits)
  {
    skuMap.put(skuId, numberOfHits);
    return this;
  }

  public ZWSkuJob addOutputMapping(long outputType, long skuId)
  {
    outputMapping.put(outputType, skuId);
    return this;
  }
  public ZWSkuJob(long zId) {
    this.zId = zId;
  }
  
  public ZWSkuJob(long zId,long jobId)
  {
    this.zId = zId;
    this.jobId = jobId;
  }
  
  public ZWSkuJob(long zId,long jobId,int job_type)
  {
    this.zId = zId;
    this.jobId = jobId;
    this.jobType = job_type;
  }
  
  /**
   * Long.valueOf throws NumberFormatException for a null or non-numeric zuid such as "12a".
   */
  public ZWSkuJob(long zId,String zuid)
  {
    this.zId = zId; 
    this.zuid=Long.valueOf(zuid);
  }
  
  public JSONObject getAdditionalInfo()
  {
    return additionalInfo;
  }
  
  public ZWSkuJob setAdditionalInfo(JSONObject info)
  {
    this.additionalInfo = info;
    return this;
  }
  
  /**
   * Creates the JSON object on first use. A later setAdditionalInfo(JSONObject) call replaces
   * everything added here.
   */
  public ZWSkuJob setAdditionalInfo(String key,Object data)
  {
    if(this.additionalInfo == null)
    {
      this.additionalInfo = new JSONObject();
    }
    additionalInfo.put(key, data);
    return this;
  }
  
  
}
