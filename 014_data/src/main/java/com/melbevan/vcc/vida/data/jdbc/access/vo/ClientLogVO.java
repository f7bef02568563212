package com.melbevan.vcc.vida.data.jdbc.access.vo;

/**
 * This class encapsulates a single client entry.
 *
 */
public class ClientLogVO {

  /**
   * Package-private, so classes in this package can set it without setId.
   */
  int id;
  private String entry;
  /**
   * Defaults to false until the client reports the entry as stored.
   */
  private boolean sentToVoccs;

  /**
   * Getter for the entry.
   *
   * @return the entry
   */
  public String getEntry() {
    return entry;
  }

  /**
   * Setter for the entry.
   *
   * @param newEntry
   *          the entry
   */
  public void setEntry(String newEntry) {
    this.entry = newEntry;
  }

  /**
   * Getter for using VOCCS or not.
   *
   * @return sentToVoccs if the client stored the entry sucessfully in VOCCS
   */
  public boolean isSentToVoccs() {
    return sentToVoccs;
  }

  /**
   * Setter for sent to VOCCS or not.
   *
   * @param sent
   *          bool if the client stored the entry sucessfully in VOCCS
   */
  public void setSentToVoccs(boolean sent) {
    sentToVoccs = sent;
  }

  public int getId() {
    return id;
  }

  public void setId(int newId) {
    this.id = newId;
  }

}
