// Small stand-in for the LiteOrm enum of that name, written from its callers (WFAccount).
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** the entity sets the key itself */
    BY_MYSELF,
    /** the database numbers the rows */
    AUTO_INCREMENT
}
