package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.ImageObserver;

class ImageItem extends Drawable
{
    Image image;
    float x;
    float y;
    ImageObserver observer;

    private static final String[] encodedStrings = new String[] {
            decode( "wM\u0000\u0001\n>" ), decode( "2\u0000" ), decode( ">A\u0015F" )
    };

    ImageItem( Canvas canvas, Image image, float x, float y, ImageObserver observer )
    {
        super();
        this.image = image;
        this.x = x;
        this.y = y;
        this.observer = observer;
    }

    @Override
    void paintTo( Graphics2D g )
    {
        g.drawImage( image, (int)x, (int)y, observer );
    }

    @Override
    void describe( Graphics2D g )
    {
        ErrorLog.debug( encodedStrings[0] + image + encodedStrings[2] + x + encodedStrings[1] + y );
    }

    // restores a stored string by xoring it with a repeating five-value key
    private static String decode( String s )
    {
        char[] cs = s.toCharArray();
        int i = 0;
        do
        {
            int key;
            switch ( i % 5 )
            {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 111;
                    break;
            }
            cs[i] ^= key;
            i++;
        }
        while ( i < cs.length );
        return new String( cs ).intern();
    }
}
