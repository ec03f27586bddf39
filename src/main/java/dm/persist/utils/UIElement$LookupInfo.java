package dm.persist.utils;

import dm.persist.common.DMInfo;

/**
 * One option of a static lookup list of a UIElement.
 */
public
class UIElement$LookupInfo extends DMInfo
{
	/**
	 * Set to true for every option built by loadLookupOptions. buildSelectHtml writes a value
	 * attribute only when it is true.
	 */
	private boolean hasOption;
	private String displayKey;
	private String optionValue;
	/**
	 * Holds the string "selected" for a preselected option, otherwise null.
	 */
	private String selected;
	private final UIElement owner;


	/**
	 * LookupInfo constructor comment.
	 */
	private UIElement$LookupInfo(UIElement owner)
	{
		super();
		this.owner = owner;
	}

	/**
	 * Returns the displayKey.
	 * @return String
	 */
	public String getDisplayKey()
	{
		return displayKey;
	}

	/**
	 * Sets the displayKey.
	 * @param displayKey The displayKey to set
	 */
	public void setDisplayKey(String displayKey)
	{
		this.displayKey = displayKey;
	}

	/**
	 * Returns the optionValue.
	 * @return String
	 */
	public String getOptionValue()
	{
		return optionValue;
	}

	/**
	 * Sets the optionValue.
	 * @param optionValue The optionValue to set
	 */
	public void setOptionValue(String optionValue)
	{
		this.optionValue = optionValue;
	}

	/**
	 * Returns the hasOption.
	 * @return boolean
	 */
	public boolean isHasOption()
	{
		return hasOption;
	}

	/**
	 * Sets the hasOption.
	 * @param hasOption The hasOption to set
	 */
	public void setHasOption(boolean hasOption)
	{
		this.hasOption = hasOption;
	}

	/**
	 * Returns the selected.
	 * @return String
	 */
	public String getSelected()
	{
		return selected;
	}

	/**
	 * Sets the selected.
	 * @param selected The selected to set
	 */
	public void setSelected(String selected)
	{
		this.selected = selected;
	}

	/**
	 * Public constructor used by UIElement. The marker argument is ignored and may be null.
	 */
	public UIElement$LookupInfo(UIElement owner, UIElement$1 marker)
	{
		this(owner);
	}
}
