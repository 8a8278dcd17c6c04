package com.cydeno.zainhr.view.businessCard;

// Carries no data; handed to the click listener when the request button is tapped.
public class CardSelection {
}
