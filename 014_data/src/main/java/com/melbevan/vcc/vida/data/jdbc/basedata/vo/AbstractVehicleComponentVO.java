/*
 * Base for value objects that each hold one vehicle component as a numeric id, a second number cid
 * and a description. Subclasses add only constructors, so identity, hashing and printing all come
 * from here, and equality and hashing key on id alone. A fresh instance has id 0, which isEmpty
 * reports as holding nothing.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

public abstract class AbstractVehicleComponentVO
implements Serializable, IvehicleComponentVO {
        /**
         * Identity of the component; equals and hashCode read only this field.
         */
        private int id;
        private int cid;
        private String description;
        
        
        public AbstractVehicleComponentVO() {
            super();
        }
        public AbstractVehicleComponentVO(int id) {
            super();
            this.id = id;
        }
        public AbstractVehicleComponentVO(int id, int cid,
                String description) {
            super();
            this.id = id;
            this.cid = cid;
            this.description = description;
        }
        public int getCid() {
            return cid;
        }
        public String getDescription() {
            return description;
        }
        public int getId() {
            return id;
        }
        /**
         * Decimal text of id, e.g. 12 becomes "12".
         */
        public String getIdString() {
            return String.valueOf(id);
        }
        public void setCid(int cid) {
            this.cid = cid;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public void setId(int id) {
            this.id = id;
        }
        /**
         * True while no component is held: the id is still 0, as no database row has it.
         */
        public boolean isEmpty() {
            return id == 0;
        }
        /**
         * Compares ids only, so cid and description are ignored and any IvehicleComponentVO with
         * the same id matches, even one of another subclass; the argument is cast directly, so it
         * must implement that interface and must not be null.
         */
        public boolean equals(Object other) {
            IvehicleComponentVO absComp = (IvehicleComponentVO)other;
            if (getId() == absComp.getId()) {
                return true;
            }else{
                return false;
            }
        }
        public int hashCode() {
            return getId();
        }
        public String toString() {
            // getClass().getName() prints the concrete subclass, e.g. an EngineVO shows its own
            // class name above its id, cid and description lines.
            StringBuffer answer = new StringBuffer("\n****************************************************\n");
            answer.append(getClass().getName());
            answer.append("\n****************************************************");
            answer.append("\nId: \t\t");
            answer.append(getId());
            answer.append("\nCid: \t\t");
            answer.append(getCid());
            answer.append("\nDescription: \t");
            answer.append(getDescription());
            return answer.toString();
        }
    
}
