package com.melbevan.vcc.vida.bl.shoppinglist;

import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.IShoppingListHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListPartVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ShoppingListVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Shopping list operations for the Part List Manager module.
 */
public class ShoppingListManager implements Serializable {
  /**
   * Serialization id of the class.
   */
  static final long serialVersionUID = 5219197935242076998L;
  private static final String STR_TRUE_VALUE = "1";
  private static final String STR_FALSE_VALUE = "0";
  private static final String EXPORT_IMPORT_SEPARATOR = "|";
  private static final String EXPORT_NULL = "NULL";

  private static Logger log =
      Logger.getLogger(ShoppingListManager.class);

  /**
   * Return the last shopping list data (vo) by userId
   * 
   * @param userId
   * @return
   */
  public ShoppingListVO getLastShoppingListByUser(String userId)
      throws VidaException {
    ShoppingListVO shoppingListVO = null;
    try {
      shoppingListVO =
          DAOFactory.singleton().getShoppingListDAO().getLastSLDataByUser(
              userId);
    } catch (SQLException sqlE) {
      log.error("SQL Exception when getting PartList by user: " +
          sqlE.getMessage());
      throw DatabaseExceptionChecker.check(sqlE);
    }
    return shoppingListVO;
  }

  /**
   * Used for setting global parameters and list of Parts (for a proper Block)
   * from database.
   * 
   * @return ShoppingListBean filled from database, or null if the list was
   *         not found
   * 
   * Note: Block header contains the profile description, VIN (or chassis
   * number) and registration number.
   */
  public static ShoppingListBean getShoppingList(final String id, 
                                                 final String langId)
      throws VidaException {

    ShoppingListBean slBean = new ShoppingListBean();
    // Parts are loaded only if the list header was found; a missing list gives null. setPartsData
    // always returns true, so a failed part query still gives a bean, with no blocks.
    boolean success = setGlobalSLData(slBean, id);
    success = success && setPartsData(slBean, id, langId);

    if (!success) {
      slBean = null;
    }
    return slBean;
  }



  /**
   * Return the shopping list data (vo) by its id
   * 
   * @param slId
   * @return
   */
  public static ShoppingListVO getShoppingListById(String slId)
      throws VidaException {
    ShoppingListVO shoppingListVO = null;
    try {
      shoppingListVO =
          DAOFactory.singleton().getShoppingListDAO().getSLDataById(
              slId);
    } catch (SQLException sqlE) {
      log.error("SQL Exception when getting PartList by Id: " +
          sqlE.getMessage());
      throw DatabaseExceptionChecker.check(sqlE);
    }
    return shoppingListVO;
  }

  /**
   * Adds a new shopping list to database and returns its id.
   * 
   * @param userId
   * @param shoppingListName
   */
  public static String addNewShoppingList(String userId, 
                                          String shoppingListName)
      throws VidaException {
    BlProvider blProvider = BlProviderFactory.getBlProvider();
    IShoppingListHandler shoppingListHandler =
        blProvider.getShoppingListHandler();


    ShoppingListVO shoppingListVO = new ShoppingListVO();
    shoppingListVO.setFkUser(userId);

    shoppingListVO.setName(shoppingListName);

    shoppingListVO = shoppingListHandler.addShoppingList(shoppingListVO);

    return shoppingListVO.getId();
  }

  /**
   * Adds a part to database.
   * 
   * @param shoppingListId
   * @param part
   *          part to be added
   */
  public static void addPartToList(String shoppingListId, 
                                   Part part)
      throws VidaException {
    BlProvider blProvider = BlProviderFactory.getBlProvider();
    IShoppingListHandler shoppingListHandler =
        blProvider.getShoppingListHandler();

    ShoppingListPartVO shoppingListPartVO = new ShoppingListPartVO();
    shoppingListPartVO.setAddedManually(part.isAddedManually());
    shoppingListPartVO.setAddedToSoftwareManager(part.isSentToSWMgr());
    shoppingListPartVO.setChanged(new Date(System.currentTimeMillis()));
    shoppingListPartVO.setChassisNumber(part.getChassis());
    shoppingListPartVO.setDescription(part.getDesc());

    // An id that is not a number is stored as foreign key 0 and not rejected.
    int fkShoppingList = 0;

    try {
      fkShoppingList = Integer.parseInt(shoppingListId);
    } catch (Exception e) {
      fkShoppingList = 0;
    }
    shoppingListPartVO.setFkShoppingList(fkShoppingList);
    shoppingListPartVO.setJobNumber(part.getJobNum());
    shoppingListPartVO.setPartNumber(part.getNumber());
    shoppingListPartVO.setPartsPrefix(part.getPrefix());

    // A price or quantity that is missing or not a number is stored as 0.
    double price = 0d;

    try {
      price = Double.parseDouble(part.getPrice());
    } catch (Exception e) {
      price = 0d;
    }
    shoppingListPartVO.setPrice(price);

    double qty = 0d;

    try {
      qty = Double.parseDouble(part.getQty());
    } catch (Exception e) {
      qty = 0d;
    }

    shoppingListPartVO.setQuantity(qty);
    shoppingListPartVO.setRegistrationNumber(part.getRegNum());
    shoppingListPartVO.setSectionCode(part.getSectionId());
    shoppingListPartVO.setSelectedVehicleProfiles(part.getProfileIds());
    shoppingListPartVO.setSoftwareProduct(part.isSoftware());
    // getVin is trimmed with no null check, so a part with a null VIN throws NullPointerException.
    shoppingListPartVO.setVin(part.getVin().trim());

    shoppingListHandler.addPartsToList(shoppingListPartVO, fkShoppingList);

    // Every part added also updates the change date of the list.
    updateShoppingListChangeDate(shoppingListId);
  }

  /**
   * Adds parts to Part List.
   * 
   * @param shoppingListId
   * @param parts
   *          Parts to be added
   */
  public static void addPartsToList(String shoppingListId, 
                                    ArrayList parts)
      throws VidaException {

    for (int i = 0; i < parts.size(); i++) {
      Part part = (Part) parts.get(i);
      addPartToList(shoppingListId, part);
    }

    try {
      // The change date was already updated once for each part; a failure of this last update is
      // only logged.
      updateShoppingListChangeDate(shoppingListId);
    } catch (VidaException ve) {
      log.error(
          "VidaException caught when updating change date in shoppingList: " +
              shoppingListId);
    }
  }

  /**
   * Updates the change date of the shopping list in the database
   * 
   * @param shoppingListId
   */
  public static void updateShoppingListChangeDate(String shoppingListId)
      throws VidaException {
    BlProvider blProvider = BlProviderFactory.getBlProvider();
    IShoppingListHandler shoppingListHandler =
        blProvider.getShoppingListHandler();
    shoppingListHandler.updateShoppingListChangeDate(shoppingListId);
  }

  /**
   * Renames the shopping list in the database
   * 
   * @param shoppingListId
   * @param newName
   */
  public static void renameShoppingList(String shoppingListId, 
                                        String newName)
      throws VidaException {
    BlProvider blProvider = BlProviderFactory.getBlProvider();
    IShoppingListHandler shoppingListHandler =
        blProvider.getShoppingListHandler();
    shoppingListHandler.renameShoppingList(newName, shoppingListId);
  }

  /**
   * Deletes shopping list from the database.
   * 
   * @param shoppingListId
   */
  public static void deleteShoppingList(String shoppingListId)
      throws VidaException {
    BlProvider blProvider = BlProviderFactory.getBlProvider();
    IShoppingListHandler shoppingListHandler =
        blProvider.getShoppingListHandler();
    shoppingListHandler.deleteShoppingList(shoppingListId);
  }

  /**
   * Updates the values of the part.
   * 
   * @param partUpdater
   */
  public static void updatePart(PartUpdater partUpdater) 
      throws VidaException {

    BlProvider blProvider = BlProviderFactory.getBlProvider();
    IShoppingListHandler shoppingListHandler =
        blProvider.getShoppingListHandler();


    ShoppingListPartVO shoppingListPartVO = new ShoppingListPartVO();
    // Unlike addPartToList, the id and quantity are parsed strictly: text that is not a number
    // throws NumberFormatException.
    shoppingListPartVO.setId(Integer.parseInt(partUpdater.getId()));
    shoppingListPartVO.setJobNumber(partUpdater.getJobNum());
    shoppingListPartVO.setPartsPrefix(partUpdater.getPrefix());
    shoppingListPartVO.setQuantity(Double.parseDouble(partUpdater.getQty()));

    shoppingListHandler.updateShoppingListPart(shoppingListPartVO);
  }

  /**
   * Gets shopping lists names and ids for given user from database.
   * 
   * @param user
   * @return list of shopping lists data for a given user
   * @throws VidaException
   */
  public static ShoppingListMapBean getUserShoppingLists(String user) throws VidaException {

    ShoppingListMapBean res = null;

    try {

      List list =
          DAOFactory.singleton().getShoppingListDAO().getSLDataByUser(user);

      // iterator() never returns null, so the bean is always created once the list is returned; a
      // null list from the DAO would throw NullPointerException here.
      Iterator it = list.iterator();

      if (it != null) {
        res = new ShoppingListMapBean();

        while (it.hasNext()) {

          ShoppingListVO shoppingListVO = (ShoppingListVO) it.next();

          String id = shoppingListVO.getId();
          String name = shoppingListVO.getName();

          res.addShoppingList(id, name);
        }
      }
    } catch (SQLException e) {
      log.error("Exception when getting ShoppingList by user: " + e.getMessage());
      throw DatabaseExceptionChecker.check(e);
    }
    return res;
  }

  /**
   * Removes parts from table.
   * 
   * @param partIds
   *          ID's of Parts which have to be removed
   */
  public static void removeParts(ArrayList<String> partIds) 
      throws VidaException {

    BlProvider blProvider = BlProviderFactory.getBlProvider();
    IShoppingListHandler shoppingListHandler =
        blProvider.getShoppingListHandler();

    shoppingListHandler.removePart(partIds);

  }

  /**
   * Returns pairs of VIN and part number (VIN first, "-" if unknown) of parts
   * to be sent to SW manager.
   * 
   * @param shoppingListId
   * @param partIds
   *          list of parts to be sent to SWmgr, if null or empty all
   *          software parts of the ShoppingList are taken
   * @param map
   *          VINs by part number, used for parts without VIN
   * @return
   */
  public static List getShoppingListsForSoftwareMgr(String shoppingListId,
      ArrayList partIds, HashMap map)
      throws com.melbevan.vcc.vida.data.exception.VidaException {
    List<String> answer = new ArrayList<String>();
    List<ShoppingListPartVO> partListSwMgr =
        new ArrayList<ShoppingListPartVO>();
    try {
      // A null or empty partIds means all software parts of the list are taken.
      if ((partIds != null) && (partIds.size() != 0)) {
        partListSwMgr =
            DAOFactory.singleton().getShoppingListPartDAO().getShoppingListForSwMgr(
                shoppingListId, partIds);
      } else {
        partListSwMgr =
            DAOFactory.singleton().getShoppingListPartDAO().getShoppingListForSwMgr(
                shoppingListId);
      }
    } catch (SQLException sqlE) {
      log.error("SQL Exception when getting PartList by user: " +
          sqlE.getMessage());
      throw DatabaseExceptionChecker.check(sqlE);
    }
    if (partListSwMgr != null) {
      Iterator it = partListSwMgr.iterator();
      while (it.hasNext()) {

        ShoppingListPartVO shoppingListPartVO =
            (ShoppingListPartVO) it.next();

        String partNum = shoppingListPartVO.getPartNumber();
        String vin = shoppingListPartVO.getVin();

        // A VIN stored with the part takes priority; map is used only when the part has none.
        if (((vin == null) || "".equals(vin)) && (map != null) && map.containsKey(partNum)) {
          vin = (String) map.get(partNum);
        }

        if ((vin == null) || "".equals(vin)) {
          vin = "-";
        }
        // The result is a flat list of alternating values, vin then part number, so its size is
        // twice the number of parts.
        answer.add(vin);
        answer.add(partNum);
      }
    }
    return answer;
  }

  /**
   * Sets parts as sent to SW manager in shopping list (from partNumsSet).
   * 
   * @param shoppingListId
   * @param partNumsSet
   */
  public static void setPartsAsSentToSWMgr(String shoppingListId, List<String> partNumsSet) 
      throws VidaException {
    // The change date is updated before the sent flags, so it changes even if updateSentToSWMgr
    // fails.
    updateShoppingListChangeDate(shoppingListId);

    BlProvider blProvider = BlProviderFactory.getBlProvider();
    IShoppingListHandler shoppingListHandler =
        blProvider.getShoppingListHandler();

    shoppingListHandler.updateSentToSWMgr(shoppingListId, partNumsSet);
  }

  /**
   * Exports shopping list.
   * 
   * @param shoppingListId
   * @param includeIdentities
   *          if true, identities will be included in export
   * @param langId
   * @return shoppingListText to be exported
   */
  public static String exportShoppingList(String shoppingListId, boolean includeIdentities,
      String langId)
      throws VidaException {
    // getShoppingList returns null for an unknown id, so slBean is null here and the loop below
    // would fail.
    ShoppingListBean slBean = getShoppingList(shoppingListId, langId);

    StringBuffer res = new StringBuffer();

    // Output format for each block: one header line "profileIds|vin|chassis|regNum", then one line
    // per part "prefix|number|qty|jobNum|software|desc|price", with CRLF line ends. prepareImport
    // reads this same layout back.
    for (int blockInd = 0; blockInd < slBean.getNumBlocks(); blockInd++) {
      Block block = slBean.getBlock(blockInd);

      res.append(exportValue(block.getProfileIds()) +
          EXPORT_IMPORT_SEPARATOR);

      // Without identities the three fields are written as "NULL", and import then reads them back
      // as empty strings.
      String vin = "";
      String chassis = "";
      String regNum = "";
      if (includeIdentities) {
        vin = block.getVin();
        chassis = block.getChassis();
        regNum = block.getRegNum();
      }
      res.append(exportValue(vin) + EXPORT_IMPORT_SEPARATOR);
      res.append(exportValue(chassis) + EXPORT_IMPORT_SEPARATOR);
      res.append(exportValue(regNum));
      res.append("\r\n");

      for (int partInd = 0; partInd < block.getNumParts(); partInd++) {
        Part part = block.getPart(partInd);
        res.append(exportValue(part.getPrefix()) +
            EXPORT_IMPORT_SEPARATOR);
        res.append(part.getNumber() + EXPORT_IMPORT_SEPARATOR);
        res.append(part.getQty() + EXPORT_IMPORT_SEPARATOR);
        res.append(exportValue(part.getJobNum()) +
            EXPORT_IMPORT_SEPARATOR);
        res.append(getBitFromBoolean(part.isSoftware()) +
            EXPORT_IMPORT_SEPARATOR);
        res.append(exportValue(part.getDesc()) +
            EXPORT_IMPORT_SEPARATOR);
        res.append(exportValue(part.getPrice()));
        res.append("\r\n");
      }

      // Blocks are separated by one empty line, and no empty line is written after the last block;
      // prepareImport uses that empty line to find where a block ends.
      if (blockInd < slBean.getNumBlocks() - 1) {
        res.append("\r\n");
      }
    }

    return res.toString();

  }

  /**
   * Prepares part lines to be imported.
   * 
   * @param shoppingListText
   *          text representing shopping list to be imported
   * @return ArrayList of Parts, or null if the text is malformed
   */
  public static ArrayList prepareImport(String shoppingListText) {
    ArrayList<Part> res = new ArrayList<Part>();

    StringReader sr = new StringReader(shoppingListText);
    BufferedReader br = new BufferedReader(sr);

    try {
      // Each block starts with a header line of exactly four fields: profile ids, VIN, chassis and
      // registration number. A header with fewer fields makes nextToken throw
      // NoSuchElementException, which makes the whole import return null; a fifth field also
      // returns null.
      String headerLine = br.readLine();
      while (headerLine != null) {
        StringTokenizer headerST =
            new StringTokenizer(headerLine, EXPORT_IMPORT_SEPARATOR);
        String profileIds = importValue(headerST.nextToken());
        String vin = importValue(headerST.nextToken());
        String chassis = importValue(headerST.nextToken());
        String regNum = importValue(headerST.nextToken());
        if (headerST.hasMoreTokens()) {
          return null;
        }

        String partLine = br.readLine();
        // Part lines follow the header until an empty line or end of text. The empty line written
        // between blocks by exportShoppingList ends the block, and the next line read is taken as
        // the next header.
        while (partLine != null && (!partLine.equals(""))) {
          StringTokenizer partST =
              new StringTokenizer(partLine,
                  EXPORT_IMPORT_SEPARATOR);
          Part part = new Part();
          part.setAddedManually(true);
          part.setProfileId(profileIds);
          part.setChassis(chassis);
          part.setVin(vin);
          part.setRegNum(regNum);

          // A part line must have exactly seven fields, in export order. StringTokenizer skips
          // empty fields, so an empty value would shift every later field; export writes "NULL"
          // for empty values so that the field count stays fixed.
          part.setPrefix(importValue(partST.nextToken()));
          // Number and quantity are not passed through importValue because exportShoppingList
          // writes them without exportValue.
          part.setNumber(partST.nextToken());
          part.setQty(partST.nextToken());
          part.setJobNum(importValue(partST.nextToken()));
          // Only the exact text "1" gives true; any other token, "0" included, gives false.
          part.setSoftware(getBooleanFromBit(partST.nextToken()));
          part.setDesc(importValue(partST.nextToken()));
          part.setPrice(importValue(partST.nextToken()));
          if (partST.hasMoreTokens()) {
            return null;
          }

          res.add(part);

          partLine = br.readLine();
        }

        headerLine = br.readLine();
      }
    } catch (NoSuchElementException e) {
      return null;
    } catch (IOException e) {
      return res;
    }

    return res;
  }

  /**
   * Returns the next ShoppingList number for the user: the highest existing
   * number incremented by one, or '1' if there is none.
   * 
   * @return String with number for ShopList
   */
  public static String getNewSLNumber(String user) throws VidaException {
    try {
      String result =
          DAOFactory.singleton().getShoppingListDAO().getMaxPartListNumber(
              user);

      // The DAO may return the text "null" when no number exists. Example: a maximum of "7" gives
      // "8"; a value that is not a number restarts at "1".
      if ((result != null) && (result.length() > 0) &&
          (!"null".equals(result))) {
        try {
          int temp = Integer.parseInt(result);
          temp++;
          result = ("" + temp);
        } catch (Exception ex) {
          result = (STR_TRUE_VALUE);
        }
      } else {
        // since max number is null, first PartList number for this user will
        // be '1'
        result = (STR_TRUE_VALUE);
      }
      return result;
    } catch (SQLException e) {
      log.error("SQLException caught when creating new ShoppingList number: ",
          e);
      // A database error gives null and not an exception, so callers must check for it.
      return null;
    }
  }

  /**
   * Updates new PartList number.
   * 
   * @param shoppingListId
   * @param number
   *          number for ShopList to be updated
   */
  public static void updateSLNumber(String shoppingListId, String number) 
      throws VidaException {
    BlProvider blProvider = BlProviderFactory.getBlProvider();
    IShoppingListHandler shoppingListHandler =
        blProvider.getShoppingListHandler();

    shoppingListHandler.updateShoppingListNumber(number, shoppingListId);

  }

  /**
   * Empty or whitespace-only values become "NULL" so that the separator-based format keeps its
   * field count. A null value throws NullPointerException here.
   */
  private static String exportValue(String value) {
    if (value.trim().equals("")) {
      return EXPORT_NULL;
    } else {
      return value;
    }
  }

  /**
   * Reverses exportValue: the "NULL" marker becomes the empty string. A real value whose text is
   * exactly "NULL" is therefore read back as empty.
   */
  private static String importValue(String value) {
    if (value.equals(EXPORT_NULL)) {
      return "";
    } else {
      return value;
    }
  }

  /**
   * Used for setting global parameters in ShoppingListBean.
   * 
   * @param bean
   *          to be set
   * @param id
   *          ShoppingList ID
   * @return true - if id was found in DB, false - if id was not found
   */
  private static boolean setGlobalSLData(ShoppingListBean bean, String id)
      throws VidaException {
    log.debug("Running setGlobalSLData with partlist id= '" + id + "'");
    boolean found = false;
    try {

      ShoppingListVO shoppingListVO =
          DAOFactory.singleton().getShoppingListDAO().getSLDataById(id);

      if (shoppingListVO != null) {
        bean.setShoppingListName(shoppingListVO.getName());
        bean.setShoppingListNum(shoppingListVO.getNum());
        bean.setShoppingListId(id);
        found = true;
      }
    } catch (SQLException e) {
      log.error("SQLException caught when setting global data in ShoppingList: ",
          e);
    }
    return found;
  }

  /**
   * Used for setting partList items over ShoppingListBean by query running
   * against database. Parts are grouped into blocks by block header.
   * 
   * @param bean
   *          to be set
   * @param id
   *          ShoppingList ID
   * @param langId
   * @return always true; errors are only logged
   * 
   */
  private static boolean setPartsData(ShoppingListBean bean, String id, String langId) {
    try {
      List<ShoppingListPartVO> list =
          DAOFactory.singleton().getShoppingListPartDAO().getShoppingListData(
              id, langId);
      if (list != null) {

        Iterator iter = list.iterator();

        while (iter.hasNext()) {
          ShoppingListPartVO shoppingListPartVO =
              (ShoppingListPartVO) iter.next();


          Part part = new Part(shoppingListPartVO);

          // Parts with the same header text share one block; the first part of a block sets its
          // VIN, chassis, registration number and profile ids.
          String header = getBlockHeader(shoppingListPartVO);

          Block block = bean.getBlock(header);
          if (block == null) { // if not such block in bean -> create

            block = new Block(header);
            block.setProfileId(shoppingListPartVO.getSelectedVehicleProfiles());
            block.setChassis(shoppingListPartVO.getChassisNumber());
            block.setVin(shoppingListPartVO.getVin());
            block.setRegNum(shoppingListPartVO.getRegistrationNumber());
            bean.addBlock(block);
          }
          block.addPart(part);
        }
      }
    } catch (Exception e) {
      log.error("An exception occured when getting ShoppingList id, langid: " +
          id + "\t" + langId, e);
    }
    return true;
  }

  /**
   * Returns block header, used internally in ShoppingListManager to group
   * parts into blocks.
   * 
   * @param shoppingListPartVO
   *          to be used for header creation
   * @return header built from profile description, VIN or chassis number and
   *         registration number
   */
  private static String getBlockHeader(ShoppingListPartVO shoppingListPartVO) {
    StringBuffer answer =
        new StringBuffer(shoppingListPartVO.getProfileDesc());
    String vin = shoppingListPartVO.getVin();
    String chassis = shoppingListPartVO.getChassisNumber();
    String regNum = shoppingListPartVO.getRegistrationNumber();

    // VIN is preferred over chassis; a null VIN or chassis is not equal to "" and is appended as
    // "null". Example: "Profile; VIN123, ABC12".
    if (!("".equals(vin))) {
      answer.append("; ");
      answer.append(vin);
    } else {
      if (!("".equals(chassis))) {
        answer.append("; ");
        answer.append(chassis);
      }
    }
    if (!("".equals(regNum))) {
      answer.append(", ");
      answer.append(regNum);
    }
    return answer.toString();
  }


  private static String getBitFromBoolean(boolean bool) {
    return bool ? STR_TRUE_VALUE : STR_FALSE_VALUE;
  }

  private static boolean getBooleanFromBit(String bit) {
    return bit.equals(STR_TRUE_VALUE);
  }

  /**
   * Checks if given parts are added to shopping list.
   * 
   * @param shoppingListId
   *          identifier of shopping list to check in
   * @param parts
   *          list of parts
   * @param partPrefixes
   *          list of prefixes of corresponding parts
   * @return true if any of given parts is already added
   */
  public static boolean isAnyPartAdded(String shoppingListId,
      List<String> parts, List<String> partPrefixes) throws VidaException {
    log.debug("Running isAnyPartAdded with partlist id= '" +
        shoppingListId + "'");
    boolean answer = false;
    try {
      answer =
          DAOFactory.singleton().getShoppingListPartDAO().isAnyPartAdded(
              shoppingListId, parts, partPrefixes);
    } catch (SQLException e) {
      log.error("SQLException caught when checking if part was already added: ",
          e);
    }

    return answer;
  }

}
