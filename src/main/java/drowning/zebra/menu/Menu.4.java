package drowning.zebra.menu;
import drowning.zebra.bricks.Bricks;
import drowning.zebra.bricks.Level;
import drowning.zebra.items.Items;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Menu{ 
 public static Items items;
 public static boolean USAR_AMAZON=false;
 
 public static int lineaayuda=0;
 
 public static boolean enpausa=false;
  public static boolean showmsg=false;
  public static int nummsg=-1;
 public static void msgTouch(float x, float y){
	  
		 // These are confirm dialogs, where a touch anywhere gives code 10.
		 if(nummsg==2 || nummsg==11 || nummsg==26 ||  nummsg==12 ||  nummsg==14 ||   nummsg==15 || nummsg==17 ||  nummsg==20 || nummsg==23|| nummsg==24|| nummsg==25){//buy confirm
			 contbotonpulsado=300;
	 	    	botonpulsado=10;
	 	    	
	 	     }
		 //sound 
		 if(nummsg==0  || nummsg==21 || nummsg==4|| nummsg==10 || nummsg==8|| nummsg==9){
			 // There are two 188-wide buttons, 5 apart either side of centre and 54 tall around
			 // y=130. The right one gives 3 and the left one gives 4.
			 if(x>Bricks.ancho/2+Bricks.ratiow*5 && x<Bricks.ancho/2+Bricks.ratiow*5+188*Bricks.ratiow && y>130*Bricks.ratioh-Bricks.ratioh*27 && y<130*Bricks.ratioh+Bricks.ratioh*27){ //btn x
					contbotonpulsado=300;
		 	    	botonpulsado=3;
		 	     }
				  if(x<Bricks.ancho/2-Bricks.ratiow*5 && x>Bricks.ancho/2-Bricks.ratiow*5-188*Bricks.ratiow && y>130*Bricks.ratioh-Bricks.ratioh*27 && y<130*Bricks.ratioh+Bricks.ratioh*27){ //btn x
					contbotonpulsado=300;
		 	    	botonpulsado=4;
		 	     }
				  
		 }
		 if(nummsg==4  ){
			 if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>Bricks.alto/2+120*Bricks.ratioh-Bricks.ratioh*27 && y<Bricks.alto/2+120*Bricks.ratioh+Bricks.ratioh*27){ //btn x
					contbotonpulsado=300;
		 	    	botonpulsado=5;
		 	     }
		 }
		  if(nummsg==1 ){// help options
				 if(x>Bricks.ancho/2+Bricks.ratiow*5 && x<Bricks.ancho/2+Bricks.ratiow*5+188*Bricks.ratiow && y>260*Bricks.ratioh-Bricks.ratioh*27 && y<260*Bricks.ratioh+Bricks.ratioh*27){			//controls options
					contbotonpulsado=300;
		 	    	botonpulsado=3;
		 	     }
				  if(x<Bricks.ancho/2-Bricks.ratiow*5 && x>Bricks.ancho/2-Bricks.ratiow*5-188*Bricks.ratiow && y>260*Bricks.ratioh-Bricks.ratioh*27 && y<260*Bricks.ratioh+Bricks.ratioh*27){ //credits
					contbotonpulsado=300;
		 	    	botonpulsado=4;
		 	     }
				 if(x>Bricks.ancho/2+Bricks.ratiow*5 && x<Bricks.ancho/2+Bricks.ratiow*5+188*Bricks.ratiow && y>200*Bricks.ratioh-Bricks.ratioh*27 && y<200*Bricks.ratioh+Bricks.ratioh*27){			//SHOP main
					contbotonpulsado=300;
		 	    	botonpulsado=5;
		 	     }
				  if(x<Bricks.ancho/2-Bricks.ratiow*5 && x>Bricks.ancho/2-Bricks.ratiow*5-188*Bricks.ratiow && y>200*Bricks.ratioh-Bricks.ratioh*27 && y<200*Bricks.ratioh+Bricks.ratioh*27){ // SHOP ACHIEV
					contbotonpulsado=300;
		 	    	botonpulsado=6;
		 	     }
				  
				  if(x>Bricks.ancho/2+Bricks.ratiow*5 && x<Bricks.ancho/2+Bricks.ratiow*5+188*Bricks.ratiow && y>140*Bricks.ratioh-Bricks.ratioh*27 && y<140*Bricks.ratioh+Bricks.ratioh*27){			//more
					contbotonpulsado=300;
		 	    	botonpulsado=8;
		 	     }
				  if(x<Bricks.ancho/2-Bricks.ratiow*5 && x>Bricks.ancho/2-Bricks.ratiow*5-188*Bricks.ratiow && y>140*Bricks.ratioh-Bricks.ratioh*27 && y<140*Bricks.ratioh+Bricks.ratioh*27){ // music
					contbotonpulsado=300;
		 	    	botonpulsado=9;
		 	     }
				  if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>360*Bricks.ratioh-Bricks.ratioh*27 && y<360*Bricks.ratioh+Bricks.ratioh*27){ // exit
						contbotonpulsado=300;
			 	    	botonpulsado=7;
			 	     } 
	 
		  }
		  //MUSICA
		  if(nummsg==7 ){
			  // The music panel is a column of 84x46 buttons at centre+170, spaced 50 apart.
			  if(x>Bricks.ancho/2+170*Bricks.ratiow-42*Bricks.ratiow && x<Bricks.ancho/2+170*Bricks.ratiow+42*Bricks.ratiow && y>Bricks.alto/2+80*Bricks.ratioh-23*Bricks.ratioh && y<Bricks.alto/2+80*Bricks.ratioh+23*Bricks.ratioh){ //btn x
					contbotonpulsado=300;
		 	    	botonpulsado=3;
		 	     }
				  if(x>Bricks.ancho/2+170*Bricks.ratiow-42*Bricks.ratiow && x<Bricks.ancho/2+170*Bricks.ratiow+42*Bricks.ratiow && y>Bricks.alto/2+30*Bricks.ratioh-23*Bricks.ratioh && y<Bricks.alto/2+30*Bricks.ratioh+23*Bricks.ratioh){ //btn x
					contbotonpulsado=300;
		 	    	botonpulsado=4;
		 	     }
				  
				  if(x>Bricks.ancho/2+170*Bricks.ratiow-42*Bricks.ratiow && x<Bricks.ancho/2+170*Bricks.ratiow+42*Bricks.ratiow && y>Bricks.alto/2-20*Bricks.ratioh-23*Bricks.ratioh && y<Bricks.alto/2-20*Bricks.ratioh+23*Bricks.ratioh){ //+
						contbotonpulsado=300;
			 	    	botonpulsado=5;
			 	     }
				  if(x>Bricks.ancho/2+170*Bricks.ratiow-42*Bricks.ratiow && x<Bricks.ancho/2+170*Bricks.ratiow+42*Bricks.ratiow && y>Bricks.alto/2-70*Bricks.ratioh-23*Bricks.ratioh && y<Bricks.alto/2-70*Bricks.ratioh+23*Bricks.ratioh){ //+
						contbotonpulsado=300;
			 	    	botonpulsado=8;
			 	     }
		  }
		  
		 if(nummsg==6 ){
			if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>330*Bricks.ratioh-Bricks.ratioh*20 && y<330*Bricks.ratioh+Bricks.ratioh*20){
				contbotonpulsado=300;
	 	    	botonpulsado=11;
	 	     }
			
		  if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>150*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*150+Bricks.ratioh*20){
				contbotonpulsado=300;
	 	    	botonpulsado=10;
	 	     }
		  
		  
		  
		  if(x>Bricks.ancho/2-Bricks.ratiow*152 && x<Bricks.ancho/2+Bricks.ratiow*152 && y>210*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*210+Bricks.ratioh*20){
				contbotonpulsado=300;
	 	    	botonpulsado=3;
	 	     }
		  
		  
		  // The three buttons on y=270 are spaced 154 apart: left gives 4, middle gives 5, right
		  // gives 6.
		  if(x>Bricks.ancho/2-63*Bricks.ratiow-154*Bricks.ratiow && x<Bricks.ancho/2+63*Bricks.ratiow-154*Bricks.ratiow && y>270*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*270+Bricks.ratioh*20){
				contbotonpulsado=300;
	 	    	botonpulsado=4;
	 	     }
		  
		  if(x>Bricks.ancho/2-63*Bricks.ratiow+154*Bricks.ratiow && x<Bricks.ancho/2+63*Bricks.ratiow+154*Bricks.ratiow && y>270*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*270+Bricks.ratioh*20){
				contbotonpulsado=300;
	 	    	botonpulsado=6;
	 	     }
		  
		  if(x>Bricks.ancho/2-63*Bricks.ratiow && x<Bricks.ancho/2+63*Bricks.ratiow && y>270*Bricks.ratioh-Bricks.ratioh*20 && y<Bricks.ratioh*270+Bricks.ratioh*20){
				contbotonpulsado=300;
	 	    	botonpulsado=5;
	 	     }
		  
		 }

	 }
 public static int nummenu=0;
 public static int numtab=0;

 static int scroll=0;
 static int scrolling=0;
 static int xanterior=-1;
 
 public static int selshop=0;
 static int punteroshop=0;


 public static int mundosel;
 public static int botonpulsado;
 static int contbotonpulsado=0;
 public static void menuTouch(float x, float y){
	 // Every accepted press sets contbotonpulsado to 300, and no touch is handled until it is back
	 // at 0 or below.
	 if(contbotonpulsado<=0){
	 // Flip y so every hit box below is measured from the bottom edge in units scaled by
	 // ratiow/ratioh.
	 y=Bricks.alto-y;
	 if(showmsg==true){
		 msgTouch(x,y);
		 return;
	 }
	 
	 
	 if(nummenu==4){
		 	    	contbotonpulsado=300;
		 	    	botonpulsado=10;
	 }
	 if(nummenu==5 && y>30*Bricks.ratioh && scrolling==0){
		 
			
		 if(scroll>10){
			 lineaayuda++;
			 scroll=0;
		}
		 if(scroll<-10){
			 lineaayuda--;
			 scroll=0;
		}
		 // Keep lineaayuda within -2..8 however far the drag goes.
		 if(lineaayuda<-2)
			 lineaayuda=-2;
		 if(lineaayuda>8)
			 lineaayuda=8;
		 if(xanterior==-1)
			 xanterior=(int) y;
			else{
			// xanterior holds y in help but x in the shop, and -1 means there is no reference
			// point yet.
			scroll=	(int) ((y-xanterior)/(Bricks.ratioh*2));

			 if(scroll>50){//RESET Y MOV BTN
				while(scroll>50)
				 scroll-=100;
				xanterior=(int) y;
				
			 }
				 if(scroll<-50){//RESET Y MOV BTN
					while(scroll<-50)
						 scroll+=50;
						xanterior=(int) y;
					
				 }
			 
			}
		 
		 scrolling=3;
		 
	 }

	 
		///////////////////////////////////////////////////////////
		if(nummenu==2){ //SHOP 
		
			if(y>Bricks.alto-140*Bricks.ratioh && y<Bricks.alto-68*Bricks.ratioh){
				
					if(scrolling==0)
					for(int i=1;i<9;i++){
							if(x>(i-1)*86*Bricks.ratiow+100*Bricks.ratiow+scroll*Bricks.ratiow-43*Bricks.ratiow && x<(i-1)*86*Bricks.ratiow+100*Bricks.ratiow+scroll*Bricks.ratiow+43*Bricks.ratiow)
								if(y>(Bricks.alto-103*Bricks.ratioh)-43*Bricks.ratioh && y<(Bricks.alto-103*Bricks.ratioh)+43*Bricks.ratioh){
									
									// Slot i maps to item (i-1)+punteroshop and is selected only
									// if that item exists. The break still ends the search on an
									// empty slot.
									if(items.getShopArrayTab(numtab).length> ((i-1)+punteroshop)){
									
									selshop=(i-1)+punteroshop;
									}
									break;
								}
									
						}
								
			if(xanterior==-1)
				 xanterior=(int) x;
				else{
				// scroll is the drag distance since the last reference point, in units of 2 scaled
				// pixels. A drag of +120 gives 60, which wraps to 10 and moves punteroshop back
				// one.
				scroll=	(int) ((x-xanterior)/(Bricks.ratiow*2));

				 if(scroll>50){//RESET X MOV BTN
					while(scroll>50)
					 scroll-=50;
					 // punteroshop stays between -5 and the tab length minus 3. A drag to the
					 // right shows earlier items.
					 if(punteroshop>-5)
						 punteroshop--;
					xanterior=(int) x;
					
				 }
				 if(scroll<-50){//RESET X MOV BTN
						while(scroll<-50)
							 scroll+=50;
							 if(punteroshop <items.getShopArrayTab(numtab).length-3)
								 punteroshop++;
							xanterior=(int) x;
						
					 }
				 
				}
			 
			 // Setting scrolling here makes the bottom buttons, which need scrolling==0, ignore a
			 // drag in the strip.
			 scrolling=3;
			}
			
		// The shop buttons span x 440..744. Buy is at y=100 and equip at y=160.
		if(x>440*Bricks.ratiow+304*Bricks.ratiow/2-152*Bricks.ratiow && x<440*Bricks.ratiow+304*Bricks.ratiow/2+152*Bricks.ratiow && y>100*Bricks.ratioh-Bricks.ratioh*27 && y<100*Bricks.ratioh+Bricks.ratioh*27){ //buy 
				contbotonpulsado=300;
	 	    	botonpulsado=3;
	 	     }
			
			if(x>440*Bricks.ratiow+304*Bricks.ratiow/2-152*Bricks.ratiow && x<440*Bricks.ratiow+304*Bricks.ratiow/2+152*Bricks.ratiow && y>160*Bricks.ratioh-Bricks.ratioh*27 && y<160*Bricks.ratioh+Bricks.ratioh*27){ //equip
				contbotonpulsado=300;
	 	    	botonpulsado=4;
	 	     }
			// The third shop button is only live when USAR_AMAZON is false.
			if(!USAR_AMAZON)
			if(x>440*Bricks.ratiow+304*Bricks.ratiow/2-152*Bricks.ratiow && x<440*Bricks.ratiow+304*Bricks.ratiow/2+152*Bricks.ratiow && y>220*Bricks.ratioh-Bricks.ratioh*27 && y<220*Bricks.ratioh+Bricks.ratioh*27){ //equip
				contbotonpulsado=300;
	 	    	botonpulsado=5;
	 	     }
			
		}
		 
		 /////////////////////////////////////////////////////////
		 if(scrolling==0){ 
		if(x>400*Bricks.ratiow-152*Bricks.ratiow && x<400*Bricks.ratiow+152*Bricks.ratiow && y>35*Bricks.ratioh-Bricks.ratioh*27 && y<35*Bricks.ratioh+Bricks.ratioh*27){ //btn x
   	    	contbotonpulsado=300;
   	    	botonpulsado=0;
   	     }
			if(x>750*Bricks.ratiow-26*Bricks.ratiow && x<750*Bricks.ratiow+26*Bricks.ratiow && y>35*Bricks.ratioh-Bricks.ratioh*27 && y<35*Bricks.ratioh+Bricks.ratioh*27){ //btn x
			contbotonpulsado=300;
   	    	botonpulsado=2;
   	     }
	}
		// level grid: 4 rows of 6 buttons
		if(nummenu==0){
			int fil;
			for(int i=0;i<24;i++){
				int xx=800-((i%6)*128+64+15);
				int yy=480-((  (i)/6 )*(100)+110)+32;
			if(x>(xx-64)*Bricks.ratiow && x<(xx+64)*Bricks.ratiow && y<(yy+44)*Bricks.ratioh && y>(yy-44)*Bricks.ratioh){
				fil=(i/6);
			System.out.println("AA xy del botonpulsado --> "+x+" ,"+y+" vs "+xx+","+yy);
				System.out.println("AA i del botonpulsado --> "+i+" fila "+fil);
				// Cells are numbered from the right (i%6==0 gives xx=721), so the count is
				// reversed within the row. i=0 gives 6+3=9 (level 6), i=5 gives 4 (level 1), i=6
				// gives 12+3=15 (level 12).
				int bp= (6-((i-(fil*6)  )));
				bp=6*fil+bp;
				// Adding 3 keeps level codes clear of 0 and 2, which the bottom buttons use. The
				// level is always botonpulsado-3.
				bp+=3;
	    	// A locked level sets botonpulsado to -1 without arming contbotonpulsado, so the next
	    	// touch is taken at once.
	    	if(bp-3<=Bricks.mMenu.getLevelMax()){
		    	contbotonpulsado=300;
		    	botonpulsado=bp;
		    	System.out.println("AA botonpulsado --> "+botonpulsado+"--> lev="+(botonpulsado-3));
	    		break;
	    	}else{
	    		botonpulsado=-1;
		    	System.out.println("AA botonpulsado pero nivel cerrado --> "+botonpulsado);
	    		break;
	    	}
			}else{
				System.out.println("no i botonpulsado --> "+i);
			}
			}
	     }
		 
	 
		

 }
 }
 public static void menuAtras(){
	 if(showmsg==true){
		 // Messages 3, 5, 13, 18 and 19 cannot be closed with back.
		 if(nummsg!=3)
		 if(nummsg!=5)
		 if(nummsg!=13)
		 if(nummsg!=19)
		 if(nummsg!=18)
			 showmsg=false;
		 
	 }else{
		  
		 
		
		// When not paused, back returns to menu 0 and clears the world selection.
		if(!enpausa){ 
		  nummenu=0;
		  mundosel=-1;
		}else{

			// When paused on menu 0, back opens message 10 instead of leaving.
			if(nummenu==0){
				 showmsg=true;
				 nummsg=10;
			}else{
				nummenu=0;	
			}
	     }
		
	 }
	 
	 
}
 public static ArrayList<String> getTexturasLevel(int nivel){
	 ArrayList<String> al=new ArrayList<String>();
	 
	// For example, nivel=7 opens "levels/nivel7".
	String file="levels/nivel";
 		file+=nivel;
		try
       {
           InputStream fstream = Bricks.activity.getAssets().open(file);
           DataInputStream in = new DataInputStream(fstream);
           BufferedReader br = new BufferedReader(new InputStreamReader(in));
           String strLine;
           
           while ((strLine = br.readLine()) != null)   
           { 
        	   // Any comma field containing ".png" is kept once, in first-seen order.
        	   String[] result = strLine.split(",");
               for (int i=0; i<result.length; i++){
            	   if(result[i].indexOf(".png")!=-1){
            		   if(al.size()!=0){
            		   
            		   boolean existe=false;
            		   for(int j=0;j<al.size();j++){
            			   if(al.get(j).equals(result[i])){
            				   existe=true;
            				   break;
            			   }
            		   }
            		   
            		   if(!existe)
            			   al.add(result[i]);
            		  
            		   }else{
            			   al.add(result[i]);
            		   }
            	   }
               }
           }
           in.close();
    }
	   	catch (Exception e)
	   	{ 
	   		e.printStackTrace();
       }
		// i only counts down from the starting size, so frames appended here are never scanned
		// again.
		for(int i=al.size()-1;i>0;i--){
			if(al.get(i).indexOf("text206.png")!=-1){
				al.add("/textures/main/text207.png");
				al.add("/textures/main/text208.png");
				al.add("/textures/main/text209.png");
				al.add("/textures/main/text210.png");
				al.add("/textures/main/text211.png");
				al.add("/textures/main/text212.png");
				al.add("/textures/main/text213.png");
								
			}
			if(al.get(i).indexOf("text320.png")!=-1){
				
				al.add("/textures/main/text321.png");
				al.add("/textures/main/text322.png");
				al.add("/textures/main/text323.png");
				al.add("/textures/main/text324.png");
				al.add("/textures/main/text325.png");
				al.add("/textures/main/text326.png");
				al.add("/textures/main/text327.png");
				
			}
			

			if(al.get(i).indexOf("text700.png")!=-1){
				
				al.add("/textures/main/text701.png");
				al.add("/textures/main/text702.png");
				al.add("/textures/main/text703.png");
				al.add("/textures/main/text704.png");
				al.add("/textures/main/text705.png");
				al.add("/textures/main/text706.png");
				al.add("/textures/main/text707.png");
				
			}
			
		}
		
		file="levels/enemies";
		file+=nivel;
		
		
		
		
		try
	       {
	           InputStream fstream = Bricks.activity.getAssets().open(file);
	           DataInputStream in = new DataInputStream(fstream);
	           BufferedReader br = new BufferedReader(new InputStreamReader(in));
	           String strLine;
	           while ((strLine = br.readLine()) != null)   
	           { 
	        	   String[] result = strLine.split(",");
	           
	        	   // x and y are only validated here
	        	   Integer.parseInt(result[0]);
	        	   Integer.parseInt(result[1]);
	           
	        	int numero=Integer.parseInt(result[2]);
	        	String ene=getEnemiFromNumber(numero);
	        	
	        	boolean yasta=false;
	        	for(int i=0;i<al.size();i++){
	        		if(al.get(i).equals(ene)){
	        			yasta=true;
	        			break;
	        		}
	        	}
	        	if(!yasta){
	        		
		            	al.add(ene);
		        	
		        	// Extra frames are added only the first time the enemy is seen, so a repeat
		        	// adds nothing.
		        	if(numero==50){
		        		al.add("/enemies/medusa2.png");
		        		al.add("/enemies/medusa3.png");
		        	}
		        	if(numero==33){
		        		al.add("/enemies/demoniodefuego2.png");
		        	}
	        		
	        	}
	           
	           }
	           in.close();
	    }
		   	catch (Exception e)
		   	{ 
		   		e.printStackTrace();
	       }
	 // The background is added last and only when getFondoFromNumber gives a non-empty name.
	 if(!getFondoFromNumber(nivel).equals(""))
	 al.add("/"+getFondoFromNumber(nivel));

	 // On builds whose texture extension is not .png, every collected .png name is switched to
	 // .dzi.
	 if(Level.extensiontext!=".png"){
		 for(int t=0;t<al.size();t++){
			 if(((String) al.get(t)).indexOf(".png")!=-1){
				 al.set(t, ( (String) al.get(t)).replaceAll(".png", ".dzi"));
			 }
		 }
	 }
	 
	 return al;
 }
	
}
