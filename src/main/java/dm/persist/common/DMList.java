/*
 * Keeps DMPersist items of exactly one class. Items passed to addToList or replaceItemAt are
 * checked against that class, and the items are handed back as an array of the concrete type.
 */
package dm.persist.common;

import dm.common.DMObject;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.common.Utils;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;

public class DMList extends DMObject implements Serializable
{
	private Class itemClass;
	private ArrayList items;
   
	   public DMList(Class itemClass)
	   {
	      this.itemClass = itemClass;
	   }
   
   public int loggerCategoryRequired()
   {
      return LOGGER_CAT_EJB;
   }

   public void addToList(DMPersist item)
   {
      checkType(item);
   
      if (items == null)
      {
         items = new ArrayList();
      }
      
      items.add(item);
   }
   
   public void replaceItemAt(int index, DMPersist item)
   {
      checkType(item);      
      // Needs a list created by an earlier addToList or setItems, and an index in the range 0 to
      // size-1.
      items.set(index, item);
   }
   
   public void removeItemAt(int index)
   {
      items.remove(index);
   }   
   
   public DMPersist[] getItems()
   {
      if (items == null)
      {
         return null;
      }
      
      // Builds an array of itemClass rather than DMPersist, so the result can be cast to the
      // concrete subtype array. Returns null when nothing was ever stored.
      DMPersist dmPersist[] = (DMPersist[])Array.newInstance(itemClass, items.size());
      
      return (DMPersist[])items.toArray(dmPersist);
   }
   
   public void setItems(DMPersist[] items)
   {
      // Items given here skip checkType.
      this.items = Utils.convertToArrayList(items);
   }

	private boolean checkType(DMPersist item)
	{
		if (item == null)
		{
			return true;
		}
			
		Class actualType = item.getClass();

		// Requires an exact class match, so a subclass of itemClass is also rejected, while null
		// passes.
		if (actualType != itemClass)
		{
			Object[] params = {actualType.getName(), itemClass.getName()};

			throw new DMRuntimeException(new ExCode("incorrect.type.in.dm.list", params));
		}         
		return true;
	}
}
